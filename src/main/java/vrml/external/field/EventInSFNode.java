package vrml.external.field;

import vrml.external.Node;

/**
 * This is the implementation of the EventInSFNode for a SFNode event.
 */
public class EventInSFNode extends EventIn
{
   /**
   * Value passed on this eventin,
   *
   *@param node Value of this eventin
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public native void setValue( Node node )
         throws IllegalArgumentException;

  /**
   * setValue is a native method of this class rather than a call into vrml.cosmo. Native resources
   * are freed once the eventin is collected.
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
  private EventInSFNode()
  {
  }
}
