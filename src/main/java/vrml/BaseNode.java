/*
 * Abstract node base; getBrowser and getType are native, with no Java body.
 */
package vrml;

public abstract class BaseNode  {
private long scene;
private long identifier;
private long script;
public native vrml.Browser getBrowser();
public native java.lang.String getType();
}
