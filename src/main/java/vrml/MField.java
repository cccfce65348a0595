/*
 * Field subclass whose getSize, clear and delete are native methods.
 */
package vrml;

public class MField extends Field {
public MField() { }
public native int getSize();
public native void clear();
public native void delete(int index);
}
