package vrml.external.field;

import vrml.cosmo.SFFloat;

/**
 * This is the implementation of the EventInSFFloat for a SFFloat event.
 */
public class EventInSFFloat extends EventIn
{
  /**
   * Passes the new value to be set on this eventin
   *
   *@param value The new value to be set on this eventin
   */
  public void setValue(float value) {
    // Passes the value with this eventin as the field. Any rejection comes from the native call.
    SFFloat.setValue(value, this);
  }

  /**
   * Constructor
   *
   */
  private EventInSFFloat()
  {
  }

  protected void finalize() throws Throwable
  {
    // Frees native resources once the eventin is collected.
    freeResources();
    super.finalize();
  }
}
