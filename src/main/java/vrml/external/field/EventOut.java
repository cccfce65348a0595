package vrml.external.field;

import java.util.Vector;

import vrml.cosmo.Browser;

/**
 * This is the base implementation of the EventOut class defined in the
 * Foundation Access Library.
 * EventOut has an abstract implementation, it fires an observer when an
 * event is sent from a node.
 */
public class EventOut
{
  /**
   * Maps advise indices to Wrapper objects on the non-plugin path. Slot 0 is never filled, so a
   * looked-up index of 0 always finds null.
   */
  static Vector lookupVector;
  /**
   * Next index to hand out. It only increases, so indices are never reused.
   */
  static int index = 1;

  static { // Initialize table
    // Initial capacity 25, growing by 5 whenever the Vector has to grow.
    lookupVector = new Vector(25, 5);

    // slot 0 is left empty
    lookupVector.insertElementAt(null, 0);
  }

  /*
   * The internal pointers to view-dependent memory of the node
   */
  private long identifier;
  private long fieldindex;
  private long scene;
  private int type;

  /**
   * Sets an eventout observer and the object to be passed in callback
   *
   *@param observer Observer
   *@param obj Object
   */
  public void advise(EventOutObserver observer, Object obj)
  {
    // Called with a null applet, so the path chosen is the same for every EventOut.
    if(Browser.getBrowserType(null)) {
      adviseNative(observer, obj);
    }
    else {
      Wrapper wrapper = new Wrapper( observer, this, obj );
      // Not synchronized
      lookupVector.ensureCapacity(index+5);

      // Create room for the notify value
      if(lookupVector.size() <= index+1)
        lookupVector.setSize(index+25);
      // insertElementAt shifts later slots up by one. First advise: index 1, size 1 <= 2, so
      // setSize(26), then the insert gives size 27 with the wrapper at 1. Second advise: index 2,
      // size 27 > 3, so it inserts at 2.
      lookupVector.insertElementAt(wrapper, index);
      // Native code gets the index, not the observer. fireObserver finds the wrapper by this same
      // index.
      adviseNativeIE(index, obj);
      // Advanced only after the native call returns normally.
      index++;
    }
  }

  private native void adviseNativeIE(int index, Object obj);

  /**
   * Calls the observer registered at the given index with the given value;
   * any failure is ignored.
   *
   *@param index The index of the observer to be notified.
   *@param value The value to notify the observer with.
   */
  private static void fireObserver(int index, double value) {
     // Anything thrown is swallowed, including a null slot, an index out of range or an exception
     // from the observer. Callbacks therefore never raise errors.
     try {
        Wrapper wrapper = (Wrapper) lookupVector.elementAt(index);
        // The observer receives a double whatever the eventout's type.
        wrapper.eventOutObserver.callback(wrapper.eventOut, value, wrapper.obj);
     }
     catch (Throwable e) {
        return;
     }
   }

  protected native void freeResources();

  private native void adviseNative(EventOutObserver observer, Object obj);

  /**
   * Returns the type of this eventout
   *
   *@return The type of this eventout
   */
  public int getType()
  {
    return( type );
  }
}
