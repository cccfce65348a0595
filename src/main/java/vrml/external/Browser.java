package vrml.external;

import java.applet.Applet;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;
import netscape.plugin.Plugin;

import vrml.external.exception.InvalidNodeException;
import vrml.external.exception.InvalidVrmlException;

/**
 *This is a class declaration for Broswer class.  This contains
 *the Topology methods used on Broswer. This extends the Plugin class.
 *and implements the Field Access Library methods in the Browser.
 *
 *The methods that are defined here are for the Java applets
 *to traverse scene graph contained in a VRML file, delete, add or change the
 *nodes and routes, and create VRML syntax, either from a listing of nodes and
 *routes or from a Url.
 *
 *The work is delegated to the native methods of vrml.cosmo.Browser.
 */
public class Browser extends Plugin
{
  /*
   * Flag indicates whether or not dll is loaded
   *
   */
  static boolean dllLoaded = false;

  /*
   * The name of the frame to get the browser from
   */
  private String frameName;

  /*
   * The index in the embeds array
   *
   */
  private int index;

  /**
   * Removes all nodes from the scene and replaces them with the given nodes
   *
   *@param nodes All the nodes to be the new contents of the scene
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void replaceWorld(Node[] nodes)
         throws IllegalArgumentException {
    // This browser is the context argument. No checks are made in Java, so any rejection of the
    // nodes comes from the native call.
    vrml.cosmo.Browser.replaceWorld(nodes, this);
  }

  /**
   * Constructor
   *
   * @param frameName The name of the frame
   * @param embedIndex The index in the embeds array
   */
  private Browser( String frameName, int embedIndex ) {
    // The constructor is private, so other classes get instances only through getBrowser.
    this.frameName = frameName;
    this.index = embedIndex;
  }

  /**
   * Sets the description of the VRML world
   *
   *@param description The new description
   */
  public void setDescription(java.lang.String description) {
    vrml.cosmo.Browser.setDescription(description, this);
  }

  /**
   * Adds a unique route between the two given eventouts and eventins
   *
   *@param fromNode The from node
   *@param fromEventOut The from eventout
   *@param toNode The to node
   *@param toEventIn The to eventin
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void addRoute(Node fromNode, String fromEventOut,
                       Node toNode, String toEventIn)
         throws IllegalArgumentException {
    vrml.cosmo.Browser.addRoute(fromNode, fromEventOut, toNode, toEventIn,
         this);
  }

  /**
   * Returns the node of the given name
   *
   *@param nodeName The name to match node with
   *
   *@return A pointer to the node
   *
   *@exception InvalidNodeException when node retrieved is not correct
   */
  public Node getNode(String nodeName)
         throws InvalidNodeException {
    // The native result is an Object cast to Node. Any non-Node result raises ClassCastException
    // here.
    return (Node)vrml.cosmo.Browser.getNode(nodeName, this);
  }

  /**
   * Deletes a unique route between the two given eventouts and eventins
   *
   *@param fromNode The from node
   *@param fromEventOut The from eventout
   *@param toNode The to node
   *@param toEventIn The to eventin
   *
   *@exception IllegalArgumentException when parameters used are not correct
   */
  public void deleteRoute(Node fromNode, String fromEventOut,
                          Node toNode, String toEventIn)
         throws IllegalArgumentException {
    vrml.cosmo.Browser.deleteRoute(fromNode, fromEventOut, toNode, toEventIn,
         this);
  }

  public static Browser getBrowser(Applet applet)
  {
    // The empty frame name is mapped to "document", so this looks at embed 0 of the document.
    return getBrowser( applet, "", 0 );
  }

  /**
   * Returns null for a null applet, for any JSException, or when the window, frame or embeds
   * member is missing. Otherwise it returns the embed found or a new Browser.
   */
  public static Browser getBrowser(Applet applet, String frameName, int embedIndex)
  {
    JSObject window, frame, embeds;

    if(applet == null)
    {
      System.out.println("Cosmo Player:Browser:getBrowser: Applet pointer is NULL.\n");
      return null;
    }

    // Only the empty string becomes "document". A null frameName throws NullPointerException at
    // this call.
    if( frameName.equals("") )
      frameName = "document";

    // Dynamically load cpmsjava.dll for IE java
    if( System.getProperty("java.vendor").startsWith("Microsoft")
      && ! dllLoaded )
    {
      // dllLoaded is set whether or not the load succeeds, so a failed load is swallowed and tried
      // at most once. print shares the same flag.
      try {
        System.loadLibrary( "cpmsjava" );
        dllLoaded = true;
      } catch( Throwable e ) {
        dllLoaded = true;
      }
    }

    // True selects the JavaScript lookup of the embedded plugin. False builds a Browser from the
    // frame name and embed index.
    if( vrml.cosmo.Browser.getBrowserType( applet ) )
    {
      try {
        window = JSObject.getWindow(applet);
         if(window != null)
        {
          // With the default, this reads the window's "document" member.
          frame = (JSObject)window.getMember(frameName);
          if(frame != null)
        {
            embeds = (JSObject)frame.getMember("embeds");
          // The embed slot is cast to Browser. A different object there raises ClassCastException,
          // which the catch below does not handle.
          if(embeds != null)
          return (Browser)embeds.getSlot(embedIndex);
          }
        }
      } catch (JSException ex) {
        // A JavaScript failure returns null without a message, unlike the missing-member case
        // below.
        return null;
      }
      // Reached when window, frame or embeds is null.
      System.out.println("Cosmo Player:Browser:getBrowser: Plugin pointer not available.");
      return null;
    }
    else
    {
      // The stored frame name is the mapped one, so "" is kept as "document".
      return new Browser( frameName, embedIndex );
    }
  }

  /**
   * Returns the url of the VRML world, if one is present
   *
   *@return The url of the VRML world
   */
  public String getWorldURL() {
    return vrml.cosmo.Browser.getWorldURL(this);
  }

  /**
   * Returns the version of the (authoring) browser
   *
   *@return The version of the browser
   */
  public String getVersion() {
    return vrml.cosmo.Browser.getVersion(this);
  }

  /**
   * Loads the url into the respective frame
   *
   *@param url The url
   *@param targetFrame Where it should be loaded
   */
  public void loadURL(String url[], String targetFrame[])
  {
    // Both arrays go to native code as given, with no length or null check here.
    vrml.cosmo.Browser.loadURL(url, targetFrame, this);
  }

  /**
   * Gets the current speed of the viewer.
   *
   *@return The current speed of the viewer
   */
  public float getCurrentSpeed()
  {
    return vrml.cosmo.Browser.getCurrentSpeed(this);
  }

  /**
   * Creates VRML nodes based on the string containing VRML syntax
   *
   *@param vrmlSyntax The VRML syntax to be parsed
   *
   *@return A pointer to the new nodes
   *
   *@exception InvalidVrmlException when VRML written is invalid
   */
  public Node[] createVrmlFromString(String vrmlSyntax)
         throws InvalidVrmlException {
    // The cast needs the returned array itself to be a Node[]. An Object[] that only holds Nodes
    // still raises ClassCastException.
    return (Node[])vrml.cosmo.Browser.createVrmlFromString(vrmlSyntax, this);
  }

  /**
   * Returns the name of the authoring browser
   *
   *@return The name of the authoring browser
   */
  public String getName()
  {
    return vrml.cosmo.Browser.getName(this);
  }

  /**
   * Creates VRML nodes based on the VRML syntax which is located from the url.
   *
   *@param url The url
   *@param node The node
   *@param event The eventin the new nodes are sent to
   */
   public void createVrmlFromURL( String[] url, Node node, String event)
  {
    vrml.cosmo.Browser.createVrmlFromURL(url, node, event, this);
  }

  /**
   * Returns the current frame rate of the browser.
   *
   *@return The current frame rate
   */
  public float getCurrentFrameRate()
  {
    return vrml.cosmo.Browser.getCurrentFrameRate(this);
  }

  /**
    * Issue string to the Cosmo Console
    *
    *@param s The string to be written to the console
    */
  public static synchronized void print( java.lang.String s )
  {
    // This is the same one-time library load as in getBrowser. Whichever of the two runs first
    // makes the only attempt.
    if( System.getProperty("java.vendor").startsWith("Microsoft")
       && ! dllLoaded )
    {
      try {
        System.loadLibrary( "cpmsjava" );
        dllLoaded = true;
      } catch( Throwable e ) {
        dllLoaded = true;
      }
    }
    // A null string reaches the console as "null".
    vrml.cosmo.Browser.print(s);
  }

  /**
    * Issue  char to the Cosmo Console
    *
    *@param c The char to be written to the console
    */
  public static void print( char c )
  {
    // Each overload converts with String.valueOf and goes through print(String), so the load check
    // runs for every type. For example, print(1.5f) sends "1.5".
    print(String.valueOf(c));
  }

  /**
    * Issue int to the Cosmo Console
    *
    *@param i The int to be written to the console
    */
  public static void print( int i )
  {
    print(String.valueOf(i));
  }

  /**
    * Issue long to the Cosmo Console
    *
    *@param l The long to be written to the console
    */
  public static void print( long l )
  {
    print(String.valueOf(l));
  }

  /**
    * Issue float to the Cosmo Console
    *
    *@param f The float to be written to the console
    */
  public static void print( float f )
  {
    print(String.valueOf(f));
  }

  /**
    * Issue double to the Cosmo Console
    *
    *@param d The double to be written to the console
    */
  public static void print( double d )
  {
    print(String.valueOf(d));
  }


  /**
    * Issue boolean to the Cosmo Console
    *
    *@param b The boolean to be written to the console
    */
  public static void print( boolean b )
  {
    // This gives the same text as String.valueOf(b).
    print(b ? "true" : "false" );
  }
}
