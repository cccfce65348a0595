package vrml.external;

import vrml.external.exception.InvalidEventInException;
import vrml.external.exception.InvalidEventOutException;
import vrml.external.field.EventIn;
import vrml.external.field.EventOut;

/**
 *This is a class declaration for Node class.  This contains the Topology
 *methods to get the field and the eventin or eventout of a given node.
 *
 */

public class Node
{
  /**
   * identifier and scene are private and no Java code here writes them, so only native code fills
   * them in.
   */
  private long identifier;
  private long scene;

  /**
   * Returns a pointer to the given node's eventin
   *
   *@param eventIn The given node's eventin
   *
   * @return A pointer to the given node's eventin
   *@exception InvalidEventInException when eventin retrieved is not correct
   */
  public native EventIn getEventIn(String eventIn)
         throws InvalidEventInException;

  /**
   * Returns a pointer to the given node's eventout
   *
   *@param eventOut The given node's eventout
   *
   * @return A pointer to the given node's eventout
   *@exception InvalidEventOutException when eventout retrieved is not correct
   */
  public native EventOut getEventOut(String eventOut)
         throws InvalidEventOutException;

  /**
    * Returns the node type
    *
    *@return  The node type
   */
  public native String getType();

  /**
   * When the collector finds the node unreachable, native resources are released first and
   * super.finalize runs after. An exception from freeResources skips super.finalize.
   */
  protected void finalize() throws Throwable
  {
    freeResources();
    super.finalize();
  }

  protected native void freeResources();
}
