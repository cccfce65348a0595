/*
 * Exposes this image event output's width, height, component count and pixel bytes. Each one is a
 * separate call to a static SFImage helper that is given this object. Finalize frees resources
 * before the parent finalizes.
 */
package vrml.external.field;

import vrml.cosmo.SFImage;

public class EventOutSFImage extends EventOut
{
    public byte[] getPixels() {
	return SFImage.getPixels(this);
    }

    public int getNumComponents() {
	return SFImage.getComponents(this);
    }

    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }

    public int getHeight() {
	return SFImage.getHeight(this);
    }

    private EventOutSFImage() {super(); }

    public int getWidth() {
	return SFImage.getWidth(this);
    }
}
