package vrml.external.field;

import vrml.cosmo.MFRotation;

/**
 * This is the implementation of the EventOutMField for a MFRotation event.
 */
public class EventOutMFRotation extends EventOutMField
{
  /**
   * Returns the values of the rotations
   *
   *@return The values of the rotations
   */
  public float[][] getValue() {
    // Reads the whole rotation field from native code, with this eventout as the field object.
    return MFRotation.getValue(this);
  }

  /**
   * Returns the value of a rotation at a specified index
   *
   *@param index The index of the rotation
   *
   *@return The value of the rotation at a specified index
   */
  public float[] get1Value( int index )
  {
    // Java does no bounds check on index. An out-of-range index is handled by the native call.
    return MFRotation.getIndexedValue( index, this );
  }
  protected void finalize() throws Throwable
  {
    // Frees native resources once the eventout is collected. The constructor is private, so other
    // classes cannot create one with new.
    freeResources();
    super.finalize();
  }

  /**
   * Constructor
   *
   */
  private EventOutMFRotation()
  {
  }
}
