/*
 * Reads a String from this event output through SFString.getValue. The private constructor blocks
 * new from outside.
 */
package vrml.external.field;

import vrml.cosmo.SFString;

public class EventOutSFString extends EventOut
{
    public java.lang.String getValue() {
	return SFString.getValue(this);
    }
    private EventOutSFString() {
	super();
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
}
