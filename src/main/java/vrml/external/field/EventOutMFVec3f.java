/*
 * Reads a list of three-float vectors from this event output through static MFVec3f helpers.
 * Finalize frees resources before the parent finalizes.
 */
package vrml.external.field;

import vrml.cosmo.MFVec3f;

public class EventOutMFVec3f extends EventOutMField
{
    public float[][] getValue() {
	return MFVec3f.getValue(this);
    }
    public float[] get1Value(int i) {
	return MFVec3f.getIndexedValue(i, this);
    }
    private EventOutMFVec3f() {
	super();
    }
    protected void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
}
