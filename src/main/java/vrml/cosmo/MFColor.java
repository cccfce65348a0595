/*
 * Native get and set of a multi-valued color field, as whole arrays or by index. EventInMFColor
 * and EventOutMFColor pass themselves as the field.
 */
package vrml.cosmo;

public final class MFColor
{
  public static native void setValue( float[][] colors, Object field)
         throws IllegalArgumentException;
  public static native void setIndexedValue(int index, float[] color, Object field)
         throws IllegalArgumentException;
  public static native float[][] getValue(Object field);
  public static native float[] getIndexedValue(int index, Object field);
}
