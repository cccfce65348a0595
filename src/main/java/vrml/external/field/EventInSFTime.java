package vrml.external.field;

import vrml.cosmo.SFTime;

/**
 * This is the implementation of the EventInSFTime for a SFTime event.
 */
public class EventInSFTime extends EventIn
{
  /**
   * Value passed to this eventin
   *
   *@param value Value of this eventin
   */
  public void setValue(double value) {
    // The time value is passed as a double, with this eventin as the field.
    SFTime.setValue(value, this);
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
  private EventInSFTime()
  {
  }
}
