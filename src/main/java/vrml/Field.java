/*
 * Abstract cloneable base; clone and freeResources are native, and CONSTRUCTED holds -1.
 */
package vrml;

public abstract class Field implements Cloneable {
protected static final int CONSTRUCTED = -1;
protected long script;
protected long identifier;
protected long fieldindex;
protected long scene;
protected long scope;
protected native void freeResources();
public native Object clone();
}
