/*
 * Native string set and get; EventInSFString passes itself as field.
 */
package vrml.cosmo;

public final class SFString
{
  public static native void setValue(String string, Object field)
         throws IllegalArgumentException;
  public static native String getValue(Object field);
}
