/*
 * Subclass of ConstField whose getSize is implemented in native code.
 */
package vrml;

public class ConstMField extends ConstField  {
public ConstMField() { }
public native int getSize();
}
