/*
 * Holds a fixed list of three-float vectors behind a long handle. The handle comes from construct
 * for a flat array or from construct2 for a two-dimensional one. Reads copy data from
 * vrml.cosmo.MFVec3f into caller arrays, and finalize frees resources before the parent finalizes.
 */
package vrml.field;

import vrml.ConstMField;
import vrml.cosmo.FieldString;

public class ConstMFVec3f extends ConstMField
{
    private native long construct(int i, float values[]);
    /**
     * Copies three floats per row for getSize() rows. With a size of 2 it writes
     * values[0..1][0..2], 6 floats, so each row needs at least 3 slots.
     */
    public void getValue(float values[][]) {
	float source[][] = vrml.cosmo.MFVec3f.getValue(this);
	for(int i = 0; i < getSize(); i++) {
	    for(int j = 0; j < 3; j++)
		values[i][j] = source[i][j];
	}
    }
     public void getValue(float values[]) {
	getValue1(values);
    }
    public void get1Value(int i, float values[]) {
	float source[] = vrml.cosmo.MFVec3f.getIndexedValue(i, this);
	for(int j = 0; j < 3; j++)
	    values[j] = source[j];
    }
    /**
     * Fills a new three-float array through get1Value and then passes it to sfvec3f.setValue.
     */
    public void get1Value(int i, SFVec3f sfvec3f) {
	float values[] = new float[3];
	get1Value(i, values);
	sfvec3f.setValue(values);
    }
    public String toString() {
	return FieldString.toString(this);
    }
    private native long construct2(float values[][]);
    private native void getValue1(float values[]);
    public void finalize() throws Throwable {
        freeResources();
	super.finalize(); 
    }
    public ConstMFVec3f(float values[]) { 
	identifier = construct(values.length, values); 
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    public ConstMFVec3f(float values[][]) {
	identifier = construct2(values); 
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    public ConstMFVec3f(int i, float values[]) {
	identifier = construct(i, values);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    private ConstMFVec3f(int i) { 
	super(); 
    }
}
