package vrml.external.field;

import vrml.cosmo.MFString;

/**
 * This is the implementation of the EventInMFString for a MFString event.
 */
public class EventInMFString extends EventIn
{
 /**
   * Passes this eventin the values of the Strings
   *
   *@param Strings The values of the Strings
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void setValue( String[] Strings )
         throws IllegalArgumentException {
    // This eventin is the field argument. Java checks nothing, so null arrays or elements are left
    // for the native call to handle.
    MFString.setValue( Strings, this );
  }

  /**
   * Passes this eventin the value of the String at a specifed index
   *
   *@param index The index of the String to change
   *@param s The new String
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void set1Value(int index, String s)
         throws IllegalArgumentException {
    // Java does no bounds check on index. Whether it is in range is decided by the native call.
    MFString.setIndexedValue(index, s, this);
  }

  /**
   * Constructor
   *
   */
  private EventInMFString()
  {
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
}
