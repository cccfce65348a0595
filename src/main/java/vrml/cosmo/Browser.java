/*
 * Static native entry points for the scene operations of vrml.external.Browser, which forwards
 * each call here and passes itself as the trailing cip argument. That argument is how the native
 * side knows which embedded browser instance to act on. Only print holds Java logic.
 */
package vrml.cosmo;

import java.applet.Applet;

public final class Browser
{
  public static native void replaceWorld(Object[] nodes, Object cip)
         throws IllegalArgumentException;
  public static native void printConsole(String description);
  public static native void setDescription(String description, Object cip);
  public static native void addRoute(Object fromNode, String eventoutname,
         Object toNode, String eventinname, Object cip)
         throws IllegalArgumentException;
  public static native Object getNode(String nodename, Object cip)
         throws RuntimeException;
  public static native void deleteRoute(Object fromNode, String eventoutname,
         Object toNode, String eventinname, Object cip)
         throws IllegalArgumentException;
  public static native String getWorldURL( Object cip );
  public static native String getVersion( Object cip );
  public static native void loadURL(String[] urls, String[] parameters,Object cip);

  public static native float getCurrentSpeed(Object cip);
  public static native Object[] createVrmlFromString(String vrmlSyntax, Object cip)
         throws RuntimeException;

  public static native String getName( Object cip );

  public static native void createVrmlFromURL(String[] url, Object node,
         String event, Object cip);

  public static native float getCurrentFrameRate(Object cip);

  public static synchronized void print(String description)
  {
    // Null becomes the text "null", so printConsole never receives a null reference.
    if(description == null) description = "null";
    Browser.printConsole(description);
  }

  /**
   * vrml.external.Browser uses the result to choose between fetching itself from the page's embeds
   * array (true) or constructing a new instance (false). EventOut.advise passes null to pick its
   * observer path.
   */
  public static native boolean getBrowserType (Applet applet);

  private static long version = 200;
}
