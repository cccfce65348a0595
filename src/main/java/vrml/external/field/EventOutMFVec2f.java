/*
 * Reads a list of two-float vectors from this event output through static MFVec2f helpers.
 * Finalize frees resources before the parent finalizes.
 */
package vrml.external.field;

import vrml.cosmo.MFVec2f;

public class EventOutMFVec2f extends EventOutMField
{
    public float[][] getValue() {
	return MFVec2f.getValue(this);
    }
    public float[] get1Value(int i) {
	return MFVec2f.getIndexedValue(i, this);
    }
    private EventOutMFVec2f() {
	super();
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
}
