/*
 * Native float-array color set and get; EventInSFColor passes itself.
 */
package vrml.cosmo;

public final class SFColor
{
  public static native void setValue( float[] color, Object field )
         throws IllegalArgumentException;
  public static native float[] getValue(Object field);
}
