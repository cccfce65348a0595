/*
 * Holds a fixed list of four-float rotations behind a long handle. The handle comes from construct
 * for a flat array or from construct2 for a two-dimensional one. Reads copy data from
 * vrml.cosmo.MFRotation into caller arrays, and finalize frees resources before the parent
 * finalizes.
 */
package vrml.field;

import vrml.ConstMField;
import vrml.cosmo.FieldString;

public class ConstMFRotation extends ConstMField
{
    private native long construct(int i, float values[]);
    /**
     * Copies four floats per row for getSize() rows. With a size of 2 that is values[0][0..3] and
     * values[1][0..3], 8 floats in all, so each caller row must have at least 4 slots.
     */
    public void getValue(float values[][]) {
	float source[][] = vrml.cosmo.MFRotation.getValue(this);
	for(int i = 0; i < getSize(); i++) {
	    for(int j = 0; j < 4; j++)
		values[i][j] = source[i][j];
	}
    }
    public void getValue(float values[]) {
	getValue1(values);
    }
    public void get1Value(int i, float values[]) {
	float source[] = vrml.cosmo.MFRotation.getIndexedValue(i, this);
	for(int j = 0; j < 4; j++)
	    values[j] = source[j];
    }
    /**
     * Fills a fresh four-float array through get1Value and then hands it to sfrotation.setValue.
     */
    public void get1Value(int i, SFRotation sfrotation) {
	float values[] = new float[4];
	get1Value(i, values);
	sfrotation.setValue(values);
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
    public ConstMFRotation(float values[][]) { 
	identifier = construct2(values);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    public ConstMFRotation(float values[]) { 
	identifier = construct(values.length, values); 
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    public ConstMFRotation(int i, float values[]) {
	identifier = construct(i, values);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    private ConstMFRotation(int i) { 
	super(); 
    }
}
