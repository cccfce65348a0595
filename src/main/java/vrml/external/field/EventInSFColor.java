package vrml.external.field;

import vrml.cosmo.SFColor;

/**
 * This is the implementation of the EventInSFColor for a SFColor event.
 */
public class EventInSFColor extends EventIn
{
  /**
   * Passes this eventin the values of the red, green, and blue of the color
   *
   *@param color The values of the red, green, and blue of the color
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void setValue(float[] color)
       throws IllegalArgumentException {
    // Java checks neither the array length nor null, so both are left to the native call. This
    // eventin is the field argument.
    SFColor.setValue(color, this);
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
  private EventInSFColor()
  {
  }
}
