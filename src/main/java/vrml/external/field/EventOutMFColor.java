package vrml.external.field;

import vrml.cosmo.MFColor;

/**
 * This is the implementation of the EventOutMField for a MFColor event.
 */
public class EventOutMFColor extends EventOutMField
{
  /**
   * Returns the values of the colors
   *
   *@return The values of the colors
   */
  public float[][] getValue() {
    // Reads the whole color field from native code, with this eventout as the field object.
    return MFColor.getValue(this);
  }

  /**
   * Returns the value of a color at a specified index
   *
   *@param index The index of the color to return
   *
   *@return The color
   */
  public float[] get1Value( int index )
  {
    // Java does no bounds check on index. An out-of-range index is handled by the native call.
    return MFColor.getIndexedValue(index, this);
  }

  /**
   * Constructor
   *
   */
  private EventOutMFColor()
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
