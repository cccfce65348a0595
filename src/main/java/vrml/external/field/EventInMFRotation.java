package vrml.external.field;

import vrml.cosmo.MFRotation;

/**
 * This is the implementation of the EventInMField for a MFRotation event.
 */
public class EventInMFRotation extends EventIn
{
  /**
   * Passes this eventin the values of the rotations
   *
   *@param rotations The values of the rotations
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void setValue(float[][] rotations)
       throws IllegalArgumentException {
    // This eventin is the field argument. Java checks nothing, so a wrong row count or row length
    // is reported only by the native call.
    MFRotation.setValue(rotations, this);
  }

  /**
   * Passes this eventin the value of the rotation at a specifed index
   *
   *@param index The index of the rotation to change
   *@param rotation The new rotation
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void set1Value( int index, float[] rotation )
         throws IllegalArgumentException {
    // Java checks neither index nor rotation length. Both are judged by the native call.
    MFRotation.setIndexedValue(index, rotation, this);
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

  /**
   * Constructor
   *
   */
  private EventInMFRotation()
  {
  }
}
