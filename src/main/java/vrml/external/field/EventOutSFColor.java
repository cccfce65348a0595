/*
 * Reads a color as a float array from this event output through SFColor.getValue. The private
 * constructor blocks new from outside.
 */
package vrml.external.field;

import vrml.cosmo.SFColor;

public class EventOutSFColor extends EventOut
{
    public float[] getValue() {
	return SFColor.getValue(this);
    }
    private EventOutSFColor() { 
	super(); 
    }

    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
}
