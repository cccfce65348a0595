/*
 * Holds one fixed image behind a long handle that construct builds from width, height, component
 * count and pixel bytes. Its getters ask vrml.cosmo.SFImage for each property, and finalize frees
 * resources first.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFImage extends ConstField {
    private native long construct(int width, int height, int components, byte pixels[]);
    public int getHeight() { 
	return vrml.cosmo.SFImage.getHeight(this);
    }
    public int getWidth() { 
	return vrml.cosmo.SFImage.getWidth(this);
    }
    public int getComponents() { 
	return vrml.cosmo.SFImage.getComponents(this);
    }
    public String toString() {
	return FieldString.toString(this);
    }
    public void finalize() throws Throwable {
        freeResources();
	super.finalize(); 
    }
    /**
     * The copy length is source.length, not pixels.length, so the caller's array must be at least
     * as long as the stored pixel data.
     */
    public void getPixels(byte pixels[]) {
	byte source[] = vrml.cosmo.SFImage.getPixels(this);
	for(int i = 0; i < source.length; i++)
	    pixels[i] = source[i];
    }
    public ConstSFImage(int width, int height, int components, byte pixels[]) {
	identifier = construct(width, height, components, pixels); 
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    private ConstSFImage(float f) { 
	super(); 
    }
}
