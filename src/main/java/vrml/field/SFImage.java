/*
 * Holds an image as width, height, component count and pixel bytes in native storage. The
 * accessors and setValue delegate to the vrml.cosmo.SFImage helper. Copying from another image
 * sizes a byte buffer from its dimensions, fills it with getPixels and passes all four values to
 * setValue.
 */
package vrml.field;

import vrml.Field;
import vrml.cosmo.FieldString;

public class SFImage extends Field {
	public void setValue(int width, int height, int components, byte[] pixels) {
		vrml.cosmo.SFImage.setValue(width, height, components, pixels, this);
	}

	public void setValue(ConstSFImage value) {
		// The buffer holds width times height times components bytes, so a 4x2 image with 3
		// components gives 24; the product is int arithmetic and wraps for very large dimensions.
		byte pixels[] = new byte[value.getWidth() * value.getHeight() * value.getComponents()];
		value.getPixels(pixels);
		setValue(value.getWidth(), value.getHeight(), value.getComponents(),
				pixels);
	}

	public void setValue(SFImage value) {
		byte pixels[] = new byte[value.getWidth() * value.getHeight() * value.getComponents()];
		value.getPixels(pixels);
		setValue(value.getWidth(), value.getHeight(), value.getComponents(),
				pixels);
	}

	public String toString() {
		return FieldString.toString(this);
	}

	public SFImage() {
		identifier = construct(0, 0, 0, null);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	public SFImage(int width, int height, int components, byte pixels[]) {
		identifier = construct(width, height, components, pixels);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	private SFImage(float f) {
	}

	private native long construct(int width, int height, int components,
			byte pixels[]);

	public int getWidth() {
		return vrml.cosmo.SFImage.getWidth(this);
	} //end method

	public int getHeight() {
		return vrml.cosmo.SFImage.getHeight(this);
	} //end method

	public int getComponents() {
		return vrml.cosmo.SFImage.getComponents(this);
	} //end method

	public void getPixels(byte pixels[]) {
		byte tmp[] = vrml.cosmo.SFImage.getPixels(this);
		// Copies as many bytes as the helper returns, so pixels must be at least that long.
		for (int i = 0; i < tmp.length; i++)
			pixels[i] = tmp[i];
	} //end method

	public void finalize() throws Throwable {
		this.freeResources();
		super.finalize();
	}
}
