/*
 * Reads a single float from this event output through SFFloat.getValue. The private constructor
 * blocks new from outside.
 */
package vrml.external.field;

import vrml.cosmo.SFFloat;

public class EventOutSFFloat extends EventOut
{
    public float getValue() { 
	return SFFloat.getValue(this); 
    }
    private EventOutSFFloat() {
	super();
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
}
