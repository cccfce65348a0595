/*
 * Maps class names to Class objects and keeps, in cachePending, names whose load is underway. When
 * no pending entry exists for a name, checkPendingCache registers a new PendingObject and returns
 * null; later callers get that same object back. putCache stores the class, calls doNotify on the
 * pending object and drops its entry. getCache returns null for a name not yet stored.
 */
package vrml;

import java.util.Hashtable;

public class CacheObject extends Hashtable {

  boolean debug;

  public Hashtable cachePending;


  public CacheObject() {
    cachePending = new Hashtable();
  }

  public synchronized void putCache(String name, Class c) {
    put(name,c);
    if(debug) System.out.println("Put the class "+name + " on thread "+Thread.currentThread());
    PendingObject pendingObject = (PendingObject)cachePending.get(name);
    if(pendingObject != null) {
      if(debug) 
	System.out.println("Calling notify on "+name + " on object " + pendingObject
			   + " on thread " + Thread.currentThread());
      // If doNotify throws IllegalMonitorStateException the pending entry stays, so later
      // checkPendingCache calls still return it.
      try {
	pendingObject.doNotify();
	cachePending.remove(name);
      } catch (IllegalMonitorStateException e) {
	if(debug)
	  System.out.println("IllegalMonitorStateException when calling notify on " + 
			     name + " on object " + pendingObject + " on thread " + Thread.currentThread() + " exception = " + e);
      }
    } else {
      if(debug)
	System.out.println("Something is really wrong, we put class but there was no pending object for "
			   + name + " on thread " + Thread.currentThread());
    }
  }
  
  public synchronized Class getCache(String name) {
    if(debug)
      System.out.println("get cache for "+name + " on thread "+Thread.currentThread());
    Class c = (Class)get(name);
    if (c != null) {
      if(debug) 
	System.out.println("Got the class "+name + " on thread "+Thread.currentThread());
      return c;
    } else
    return null;
  }

  
  public synchronized PendingObject checkPendingCache(String name) {
    PendingObject pendingObject = (PendingObject)cachePending.get(name);
    if(pendingObject != null) {
      if(debug)
	System.out.println("Waiting on "+ name + " on thread "+Thread.currentThread());
      return pendingObject;
    } else {
      if(debug)
	System.out.println("Inserting pending object for "+name + " on thread "+Thread.currentThread());
      cachePending.put(name, new PendingObject());
      return null;
    }
  }

  /**
   * Empties both the class table and the pending table.
   */
  public void clearCaches() {
    this.clear();
    this.cachePending.clear();
  }

}
