/*
 * Native float-array vector set and get; EventInSFVec3f passes itself.
 */
package vrml.cosmo;

public final class SFVec3f
{
  public static native void setValue( float[] vector, Object field)
         throws IllegalArgumentException;
  public static native float[] getValue(Object field);
}
