package vrml;

import java.util.Hashtable;

public class CacheObject extends Hashtable {

  boolean debug;

  public Hashtable cachePending;


  public CacheObject() {
    cachePending = new Hashtable();
  }

  public synchronized void putCache(String s, Class class1) {
    put(s,class1);
    if(debug) System.out.println("Put the class "+s + " on thread "+Thread.currentThread());
    PendingObject pendingObject = (PendingObject)cachePending.get(s);
    if(pendingObject != null) {
      if(debug) 
	System.out.println("Calling notify on "+s + " on object " + pendingObject
			   + " on thread " + Thread.currentThread());
      try {
	pendingObject.doNotify();
	cachePending.remove(s);
      } catch (IllegalMonitorStateException e) {
	if(debug)
	  System.out.println("IllegalMonitorStateException when calling notify on " + 
			     s + " on object " + pendingObject + " on thread " + Thread.currentThread() + " exception = " + e);
      }
    } else {
      if(debug)
	System.out.println("Something is really wrong, we put class but there was no pending object for "
			   + s + " on thread " + Thread.currentThread());
    }
  }
  
  public synchronized Class getCache(String s) {
    if(debug)
      System.out.println("get cache for "+s + " on thread "+Thread.currentThread());
    Class class1 = (Class)get(s);
    if (class1 != null) {
      if(debug) 
	System.out.println("Got the class "+s + " on thread "+Thread.currentThread());
      return class1;
    } else
    return null;
  }

  
  public synchronized PendingObject checkPendingCache(String s) {
    PendingObject pendingObject = (PendingObject)cachePending.get(s);
    if(pendingObject != null) {
      if(debug)
	System.out.println("Waiting on "+ s + " on thread "+Thread.currentThread());
      return pendingObject;
    } else {
      if(debug)
	System.out.println("Inserting pending object for "+s + " on thread "+Thread.currentThread());
      cachePending.put(s, new PendingObject());
      return null;
    }
  }

  public void clearCaches() {
    this.clear();
    this.cachePending.clear();
  }

}
