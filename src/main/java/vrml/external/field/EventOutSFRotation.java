/*
 * Reads a rotation as a float array from this event output through SFRotation.getValue. The
 * private constructor blocks new from outside.
 */
package vrml.external.field;

import vrml.cosmo.SFRotation;

public class EventOutSFRotation extends EventOut
{
    public float[] getValue() {
	return SFRotation.getValue(this);
    }

    private EventOutSFRotation() {
	super();
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
}
