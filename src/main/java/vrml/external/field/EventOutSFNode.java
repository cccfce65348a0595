/*
 * Returns a Node through the native getValue. Finalize frees resources before the parent
 * finalizes.
 */
package vrml.external.field;

import vrml.external.Node;

public class EventOutSFNode extends EventOut
{
    public native Node getValue();
    private EventOutSFNode() {
	super();
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
}
