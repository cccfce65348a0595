package vrml.external.field;

import vrml.cosmo.MFInt32;

/**
 * This is the implementation of the EventOutMField for a MFInt32 event.
 */
public class EventOutMFInt32 extends EventOutMField
{
  /**
   * Returns the values of the ints
   *
   *@return The values of the ints
   */
  public int[] getValue()
  {
    // Reads the whole int field from native code, with this eventout as the field object.
    return MFInt32.getValue(this);
  }

  /**
   * Returns the value of an int at a specified index
   *
   *@param index The index of the int to be returned
   *
   *@return The int
   */
  public int get1Value( int index )
  {
    // Java does no bounds check on index. An out-of-range index is handled by the native call.
    return MFInt32.getIndexedValue( index, this );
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
  private EventOutMFInt32()
  {
  }
}
