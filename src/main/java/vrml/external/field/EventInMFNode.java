package vrml.external.field;

import vrml.external.Node;

/**
 * This is the implementation of the EventInMField for a MFNode event.
 */
public class EventInMFNode extends EventIn
{
  /**
   * Passes this eventin the values of the nodes
   *
   *@param nodes The values of the nodes
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public native void setValue( Node[] nodes )
         throws IllegalArgumentException;

  /**
   * Passes this eventin the value of the node at a specifed index
   *
   *@param index The index of the node to change
   *@param s The new node
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public native void set1Value(int index, Node s)
         throws IllegalArgumentException;

  /**
   * Both setters here are native methods of this class rather than calls into vrml.cosmo. Native
   * resources are freed once the eventin is collected.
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
  private EventInMFNode()
  {
  }
}
