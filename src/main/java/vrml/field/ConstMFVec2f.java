/*
 * Holds a fixed list of two-float vectors behind a long handle. The handle comes from construct
 * for a flat array or from construct2 for a two-dimensional one. Reads copy data from
 * vrml.cosmo.MFVec2f into caller arrays, and finalize frees resources before the parent finalizes.
 */
package vrml.field;

import vrml.ConstMField;
import vrml.cosmo.FieldString;

public class ConstMFVec2f extends ConstMField
{
    private native long construct(int i, float values[]);
    /**
     * Copies two floats per row for getSize() rows. With a size of 3 it writes values[0..2][0..1],
     * 6 floats in all.
     */
    public void getValue(float values[][]) {
	float source[][] = vrml.cosmo.MFVec2f.getValue(this);
	for(int i = 0; i < getSize(); i++) {
	    for(int j = 0; j < 2; j++)
		values[i][j] = source[i][j];
	}
    }
    public void getValue(float values[]) {
	getValue1(values);
    }
    public void get1Value(int i, float values[]) {
	float source[] = vrml.cosmo.MFVec2f.getIndexedValue(i, this);
	for(int j = 0; j < 2; j++)
	    values[j] = source[j];
    }
    /**
     * Fills a new two-float array through get1Value and then passes it to sfvec2f.setValue.
     */
    public void get1Value(int i, SFVec2f sfvec2f) {
	float values[] = new float[2];
	get1Value(i, values);
	sfvec2f.setValue(values);
    }
    public String toString() {
	return FieldString.toString(this);
    }
    private native long construct2(float values[][]);
    public ConstMFVec2f(float values[]) { 
	identifier = construct(values.length, values);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    public ConstMFVec2f(float values[][]) {
	identifier = construct2(values); 
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    public ConstMFVec2f(int i, float values[]) {
	identifier = construct(i, values);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    private ConstMFVec2f(int i) { 
	super(); 
    }
    private native void getValue1(float values[]);
    public void finalize() throws Throwable {
        freeResources();
	super.finalize(); 
    }
}
