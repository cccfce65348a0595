/*
 * Native int set and get; EventInSFInt32 passes itself as field.
 */
package vrml.cosmo;

public final class SFInt32
{
  public static native void setValue( int value, Object field)
         throws IllegalArgumentException;
  public static native int getValue(Object field);
}
