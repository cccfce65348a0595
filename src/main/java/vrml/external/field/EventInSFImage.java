package vrml.external.field;

import vrml.cosmo.SFImage;

/**
 * This is the implementation of the EventInSFImage for a SFImage event.
 */
public class EventInSFImage extends EventIn
{
  /**
   * Passes this eventin values of the image
   *
   *@param width The width of the image
   *@param height The height of the image
   *@param comp The number of components per pixel
   *@param data The data of the image to set on this eventin
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void setValue(int width, int height, int comp, byte[] data)
         throws IllegalArgumentException {
    // width, height and comp go to native code unchanged. Whether they agree with data.length is
    // judged by the native call.
    SFImage.setValue(width, height, comp, data, this);
  }

  /**
   * Constructor
   *
   */
  private EventInSFImage()
  {
  }

  protected void finalize() throws Throwable
  {
    // Frees native resources once the eventin is collected.
    freeResources();
    super.finalize();
  }
}
