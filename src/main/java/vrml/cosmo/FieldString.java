/*
 * Native conversion of a field object to its string form.
 */
package vrml.cosmo;

public final class FieldString
{
    public static native String toString(Object field);
}
