/*
 * Reads a three-float vector from this event output through SFVec3f.getValue. The private
 * constructor blocks new from outside.
 */
package vrml.external.field;

import vrml.cosmo.SFVec3f;

public class EventOutSFVec3f extends EventOut 
{
    public float[] getValue() {
	return SFVec3f.getValue(this);
    }
    private EventOutSFVec3f() {
	super();
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
}
