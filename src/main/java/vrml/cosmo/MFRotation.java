/*
 * Native get and set for rotation list fields, each rotation a float array. EventInMFRotation and
 * EventOutMFRotation pass themselves as the field.
 */
package vrml.cosmo;

public final class MFRotation
{
  public static native void setValue( float[][] data, Object field)
         throws IllegalArgumentException;
  public static native void setIndexedValue(int index, float[] rotation, Object field)
         throws IllegalArgumentException;
  public static native float[][] getValue(Object field);
  public static native float[] getIndexedValue( int i, Object field);
}
