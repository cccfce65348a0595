package vrml.external.field;

/**
 * This is the base implementation of the EventIn class defined in the
 * Foundation Access Library.  EventIn has an empty implementation.
 */
public class EventIn
{
  /*
   * The internal pointers to view-dependent memory of the node
   */
  private long identifier;
  private long fieldindex;
  private long scene;

  /**
   * The fields are private and no Java code here writes them, so getType returns what native code
   * stored, or 0 if nothing was.
   */
  private int type;

  protected native void freeResources();

  /**
   * Returns the type of this eventin
   *
   *@return The type of this eventin
   */
  public int getType()
  {
    return( type );
  }
}
