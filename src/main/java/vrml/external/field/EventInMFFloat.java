package vrml.external.field;

import vrml.cosmo.MFFloat;

/**
 * This is the implementation of the EventInMField for a MFFloat event.
 */
public class EventInMFFloat extends EventIn
{
  /**
   * Passes this eventin the values of the floats
   *
   *@param floats The values of the floats
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void setValue(float[] floats)
       throws IllegalArgumentException {
    // This eventin is the field argument. Java checks nothing, so any rejection of the array comes
    // from the native call.
    MFFloat.setValue(floats, this);
  }

  /**
   * Passes this eventin the value of the float at a specifed index
   *
   *@param indx The index of the float to change
   *@param fl The new float
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void set1Value(int indx, float fl)
         throws IllegalArgumentException {
    // Java does no bounds check on indx. Whether it is in range is decided by the native call.
    MFFloat.setIndexedValue(indx, fl, this);
  }

  /**
   * Frees native resources once the eventin is collected. The constructor is private, so other
   * classes cannot create one with new.
   */
  protected void finalize() throws Throwable
  {
    freeResources();
    super.finalize();
  }

  /**
   * Constructor
   *
   */
  private EventInMFFloat()
  {
  }
}
