package vrml.external.field;

import vrml.cosmo.SFInt32;

/**
 * This is the implementation of the EventInSFInt32 for a SFInt32 event.
 */
public class EventInSFInt32 extends EventIn
{
  /**
   * Value passed to this event
   *
   *@param value The value passed to this event
   */
  public void setValue(int value)
  {
    // Passes the value with this eventin as the field. Any rejection comes from the native call.
    SFInt32.setValue(value, this);
  }

  /**
   * Constructor
   *
   */
  private EventInSFInt32()
  {
  }

  protected void finalize() throws Throwable
  {
    // Frees native resources once the eventin is collected.
    freeResources();
    super.finalize();
  }
}
