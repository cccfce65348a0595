package vrml.external.field;

import vrml.cosmo.SFBool;

/**
 * This is the implementation of the EventInSFBool for a SFBool event.
 */
public class EventInSFBool extends EventIn
{
  /**
   * Passes this eventin the new value to be set
   *
   *@param value The value to set on this eventin
   */
  public void setValue(boolean value) {
    // Passes the value with this eventin as the field. Any rejection comes from the native call.
    SFBool.setValue(value, this);
  }

  protected void finalize() throws Throwable
  {
    // Frees native resources once the eventin is collected.
    freeResources();
    super.finalize();
  }

  /**
   * Constructor
   *
   */
  private EventInSFBool()
  {
  }
}
