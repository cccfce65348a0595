package vrml.external.field;

import vrml.cosmo.MFInt32;

/**
 * This is the implementation of the EventInMField for a MFInt32 event.
 */
public class EventInMFInt32 extends EventIn
{
  /**
   * Passes this eventin the values of the ints
   *
   *@param ints The values of the ints
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void setValue( int[] ints )
         throws IllegalArgumentException {
    // This eventin is the field argument. Java checks nothing, so any rejection of the array comes
    // from the native call.
    MFInt32.setValue( ints, this );
  }

  /**
   * Passes this eventin the value of the int at a specifed index
   *
   *@param index The index of the int to change
   *@param s The new int
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void set1Value(int index, int s )
         throws IllegalArgumentException {
    // Java does no bounds check on index. Whether it is in range is decided by the native call.
    MFInt32.setIndexedValue( index, s, this );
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
  private EventInMFInt32()
  {
  }
}
