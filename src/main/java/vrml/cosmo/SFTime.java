/*
 * Native double time set and get; EventInSFTime passes itself.
 */
package vrml.cosmo;

public final class SFTime
{
  public static native void setValue( double datum, Object field)
         throws IllegalArgumentException;
  public static native double getValue(Object field);
}
