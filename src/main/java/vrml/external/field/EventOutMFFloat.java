package vrml.external.field;

import vrml.cosmo.MFFloat;

/**
 * This is the implementation of the EventOutMField for a MFFloat event.
 */
public class EventOutMFFloat extends EventOutMField
{
  /**
   * Returns the values of the floats
   *
   *@return The values of the floats
   */
  public float[] getValue() {
    // Reads the whole float field from native code, with this eventout as the field object.
    return MFFloat.getValue(this);
  }

  /**
   * Returns the value of a float at a specified index
   *
   *@param index The index of the float to return
   *
   *@return The float
   */
  public float get1Value(int index) {
    // Java does no bounds check on index. An out-of-range index is handled by the native call.
    return MFFloat.getIndexedValue(index, this);
  }

  /**
   * Constructor
   *
   */
  private EventOutMFFloat()
  {
  }
  protected void finalize() throws Throwable
  {
    // Frees native resources once the eventout is collected. The constructor is private, so other
    // classes cannot create one with new.
    freeResources();
    super.finalize();
  }
}
