package vrml.external.field;

import vrml.cosmo.SFVec2f;

/**
 * This is the implementation of the EventInSFVec2f for a SFVec2f event.
 */
public class EventInSFVec2f extends EventIn
{
  /**
   * The x and y coordinates of the vector
   *
   *@param vector The x and y coordinates of the vector
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void setValue(float[] vector)
       throws IllegalArgumentException {
    // Java checks neither the array length nor null, so both are left to the native call. This
    // eventin is the field argument.
    SFVec2f.setValue(vector, this);
  }

  /**
   * Constructor
   *
   */
  private EventInSFVec2f()
  {
  }

  protected void finalize() throws Throwable
  {
    // Frees native resources once the eventin is collected.
    freeResources();
    super.finalize();
  }
}
