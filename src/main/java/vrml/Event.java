/*
 * Event whose value, name, timestamp and clone come from native methods; toString uses
 * FieldString.
 */
package vrml;

import vrml.cosmo.FieldString;

public class Event implements Cloneable {
private long script;
private long identifier;
private Event(int _identifier) { }
public native vrml.ConstField getValue();
public native java.lang.String getName();
public native double getTimeStamp();
private native void freeResources();
/**
 * Calls native freeResources before the superclass finalizer runs.
 */
public void finalize() throws Throwable {
    freeResources();
    super.finalize();
}
public native Object clone();
public String toString() {
    return FieldString.toString(this);
}
}
