/*
 * Native boolean set and get; EventInSFBool passes itself as field.
 */
package vrml.cosmo;

public final class SFBool
{
  public static native void setValue( boolean value, Object field)
         throws IllegalArgumentException;
  public static native boolean getValue(Object field);
}
