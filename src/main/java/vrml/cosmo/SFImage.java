/*
 * Native image field access. EventInSFImage passes width, height, component count and pixel bytes
 * in one setValue call. The getters read each part back separately.
 */
package vrml.cosmo;

public final class SFImage
{
  public static native void setValue(int width, int height, int components, byte[] pixels, Object field)
         throws IllegalArgumentException;
  public static native byte[] getPixels(Object field);
  public static native int getHeight(Object field);
  public static native int getComponents(Object field);
  public static native int getWidth(Object field);
}
