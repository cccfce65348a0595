package vrml.external.field;

import vrml.cosmo.SFString;

/**
 * This is the implementation of the EventInSFString for a SFString event.
 */
public class EventInSFString extends EventIn
{
  /**
   * Value of this eventin
   *
   *@param string The value of this eventin
   */
  public void setValue(String string) {
    // Passes the string with this eventin as the field. How null is treated is up to the native
    // call.
    SFString.setValue(string, this);
  }

  /**
   * Constructor
   *
   */
  private EventInSFString()
  {
  }

  protected void finalize() throws Throwable
  {
    // Frees native resources once the eventin is collected.
    freeResources();
    super.finalize();
  }
}
