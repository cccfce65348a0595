/*
 * Reads a double time value from this event output through SFTime.getValue. The private
 * constructor blocks new from outside.
 */
package vrml.external.field;

import vrml.cosmo.SFTime;

public class EventOutSFTime extends EventOut
{
    public double getValue() {
	return SFTime.getValue(this); 
    }
    private EventOutSFTime() { 
	super(); 
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
}
