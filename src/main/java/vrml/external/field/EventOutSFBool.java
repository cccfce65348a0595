/*
 * Reads a boolean from this event output by passing it to SFBool.getValue. The constructor is
 * private, so other classes cannot use new.
 */
package vrml.external.field;

import vrml.cosmo.SFBool;

public class EventOutSFBool extends EventOut
{
    public boolean getValue() {
	return SFBool.getValue(this);
    }
    private EventOutSFBool() { 
	super(); 
    }

    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
}
