/*
 * Native float set and get; EventInSFFloat passes itself as field.
 */
package vrml.cosmo;

public final class SFFloat
{
  public static native void setValue( float scalar, Object field )
         throws IllegalArgumentException;
  public static native float getValue(Object field);
}
