/*
 * Holds a fixed list of three-float colors behind a long handle. Each public constructor stores
 * the result of a native construct in identifier, zeroes script and scope, and sets fieldindex to
 * CONSTRUCTED. Reads copy data from vrml.cosmo.MFColor into arrays that the caller supplies.
 */
package vrml.field;

import vrml.ConstMField;
import vrml.cosmo.FieldString;

public class ConstMFColor extends ConstMField {
    private native long construct(int i, float values[]);
    /**
     * Copies getSize() rows of three floats each. With a size of 2 it fills values[0][0..2] and
     * values[1][0..2], so the caller's array needs at least that many rows, each of length 3 or
     * more.
     */
    public void getValue(float values[][]) {
	float source[][] = vrml.cosmo.MFColor.getValue(this);
	for(int i = 0; i < getSize(); i++) {
	    for(int j = 0; j < 3; j++)
		values[i][j] = source[i][j];
	}
    }
    public void getValue(float values[]) { 
	getValue1(values);
    }
    public void get1Value(int i, float values[]) {
	float source[] = vrml.cosmo.MFColor.getIndexedValue(i, this);
	for(int j = 0; j < 3; j++)
	    values[j] = source[j];
    }
    public void get1Value(int i, SFColor sfcolor) {
	float values[] = new float[3];
	get1Value(i, values);
	sfcolor.setValue(values);
    }
    public String toString() {
	return FieldString.toString(this);
    }
    private native long construct2(float values[][]);
    public ConstMFColor(float values[][]) { 
	identifier = construct2(values);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    /**
     * values.length is read before construct runs, so a null array throws NullPointerException
     * here.
     */
    public ConstMFColor(float values[]) { 
	identifier = construct(values.length, values); 
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    public ConstMFColor(int i, float values[]) {
	identifier = construct(i, values);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    private ConstMFColor(int i) { 
	super(); 
    }
    private native void getValue1(float values[]);
    public void finalize() throws Throwable {
        freeResources();
	super.finalize(); 
    }
}
