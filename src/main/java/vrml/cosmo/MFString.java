/*
 * Native whole-array and indexed get and set for string list fields. EventInMFString and
 * EventOutMFString pass themselves as the field.
 */
package vrml.cosmo;

public final class MFString
{
  public static native void setValue( String[] data, Object field )
         throws IllegalArgumentException;
  public static native void setIndexedValue(int index, String s, Object field)
         throws IllegalArgumentException;
  public static native String[] getValue( Object field);
  public static native String getIndexedValue( int i, Object field);
}
