package vrml.external.field;

import vrml.cosmo.SFVec3f;

/**
 * This is the implementation of the EventInSFVec3f for a SFVec3f event.
 */
public class EventInSFVec3f extends EventIn
{
  /**
   * Constructor
   *
   */
  private EventInSFVec3f()
  {
  }

  /**
   * Value passed to the event of the x, y and z coordinates of the vector
   *
   *@param vector Value passed to the event of the x, y and z coordinates
   * of the vector
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void setValue(float[] vector)
       throws IllegalArgumentException {
    // Java checks neither the array length nor null, so both are left to the native call. This
    // eventin is the field argument.
    SFVec3f.setValue(vector, this);
  }

  protected void finalize() throws Throwable
  {
    // Frees native resources once the eventin is collected.
    freeResources();
    super.finalize();
  }
}
