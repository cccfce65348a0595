package vrml.external.field;

import vrml.cosmo.MFVec2f;

/**
 * This is the implementation of the EventInMField for a MFVec2f event.
 */
public class EventInMFVec2f extends EventIn
{
  /**
   * Passes this eventin the the values of the vectors
   *
   *@param vectors The values of the vectors
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void setValue(float[][] vectors)
       throws IllegalArgumentException {
    // This eventin is the field argument. Java checks nothing, so the row lengths of vectors are
    // judged only by the native call.
    MFVec2f.setValue(vectors, this);
  }

  /**
   * Passes this eventin the value of the vector at a specifed index
   *
   *@param index The index of the vector to change
   *@param vector The new vector
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void set1Value( int index, float[] vector )
         throws IllegalArgumentException
  {
    // Java checks neither index nor vector length. Both are judged by the native call.
    MFVec2f.setIndexedValue( index, vector, this );
  }

  /**
   * Constructor
   *
   */
  private EventInMFVec2f()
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
