/*
 * Reads a two-float vector from this event output through SFVec2f.getValue. The private
 * constructor blocks new from outside.
 */
package vrml.external.field;

import vrml.cosmo.SFVec2f;

public class EventOutSFVec2f extends EventOut
{
    public float[] getValue() {
	return SFVec2f.getValue(this);
    }
    private EventOutSFVec2f() { 
	super(); 
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
}
