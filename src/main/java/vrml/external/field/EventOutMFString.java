package vrml.external.field;

import vrml.cosmo.MFString;

/**
 * This is the implementation of the EventOutMField for a MFString event.
 */
public class EventOutMFString extends EventOutMField
{
  /**
   * Returns the values of the Strings
   *
   *@return The values of the Strings
   */
  public String[] getValue() {
    // Reads the whole string field from native code, with this eventout as the field object.
    return MFString.getValue(this);
  }

  /**
   * Returns the value of a String at a specified index
   *
   *@param index The index of the String to be returned
   *
   *@return The String
   */
  public String get1Value( int index )
  {
    // Java does no bounds check on index. An out-of-range index is handled by the native call.
    return MFString.getIndexedValue( index, this );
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
  private EventOutMFString()
  {
  }
}
