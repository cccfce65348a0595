package vrml.external.field;

import vrml.external.Node;

/**
 * This is the implementation of the EventOutMField for a MFNode event.
 */
public class EventOutMFNode extends EventOutMField
{
  /**
   * Returns the value of the node
   *
   *@return The value of the node
   */
  public native Node[] getValue();

  /**
   * Returns the value of the node at a specified index
   *
   *@param index The index of the node
   *
   *@return The value of the node at a specified index
   */
  public native Node get1Value( int index );

  /**
   * Both getters here are native methods of this class rather than calls into vrml.cosmo. Native
   * resources are freed once the eventout is collected.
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
  private EventOutMFNode()
  {
  }
}
