/*
 * Native whole-array and indexed get and set for int list fields. EventInMFInt32 and
 * EventOutMFInt32 pass themselves as the field.
 */
package vrml.cosmo;

public final class MFInt32
{
  public static native void setValue( int data[], Object field )
         throws IllegalArgumentException;
  public static native void setIndexedValue( int i, int s, Object field )
         throws IllegalArgumentException;
  public static native int[] getValue(Object field);
  public static native int getIndexedValue( int i, Object field );
}
