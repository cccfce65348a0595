/*
 * Native float-array rotation set and get; EventInSFRotation passes itself.
 */
package vrml.cosmo;

public final class SFRotation
{
  public static native void setValue(float[] rotation, Object field)
         throws IllegalArgumentException;
  public static native float[] getValue(Object field);
}
