package vrml.external.field;

import vrml.cosmo.MFColor;

/**
 * This is the implementation of the EventInMField for a MFColor event.
 */
public class EventInMFColor extends EventIn
{
  /**
   * Passes this eventin the values of the colors
   *
   *@param colors The values of the colors
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void setValue(float[][] colors)
       throws IllegalArgumentException {
    // This eventin is the field argument. Java does no checks, so a bad array is reported only by
    // the native IllegalArgumentException.
    MFColor.setValue(colors, this);
  }

  /**
   * Passes this eventin the value of the color at a specifed index
   *
   *@param index The index of the color to change
   *@param color The new color
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void set1Value( int index, float[] color )
         throws IllegalArgumentException {
    // Java does no bounds check on index. Range and color length are handled by the native call.
    MFColor.setIndexedValue( index, color, this );
  }

  /**
   * Constructor
   *
   */
  private EventInMFColor( )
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
