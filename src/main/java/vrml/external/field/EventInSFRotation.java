package vrml.external.field;

import vrml.cosmo.SFRotation;

/**
 * This is the implementation of the EventInSFRotation for a SFRotation event.
 */
public class EventInSFRotation extends EventIn
{
  /**
   * Values passed to the event of the x, y, and z axes and of the rotation
   * of the axes
   *
   *@param rotation Values passed to the event of the x, y, and z axes
   *and of the rotation of the axes
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void setValue(float[] rotation)
       throws IllegalArgumentException {
    // Java checks neither the array length nor null, so both are left to the native call. This
    // eventin is the field argument.
    SFRotation.setValue(rotation, this);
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
  private EventInSFRotation()
  {
  }
}
