/*
 * Reads an int from this event output through SFInt32.getValue. The private constructor blocks new
 * from outside.
 */
package vrml.external.field;

import vrml.cosmo.SFInt32;

public class EventOutSFInt32 extends EventOut
{
    public int getValue() {
	return SFInt32.getValue(this);
    }
    private EventOutSFInt32() {
	super();
    }

    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
}
