/*
 * Native whole-array and indexed get and set for double time list fields, with the target named by
 * the field argument.
 */
package vrml.cosmo;

public final class MFTime
{
  public static native void setValue( double[] data, Object field )
         throws IllegalArgumentException;
  public static native void setIndexedValue(int index, double s, Object field)
         throws IllegalArgumentException;
  public static native double[] getValue( Object field);
  public static native double getIndexedValue( int index, Object field);
}
