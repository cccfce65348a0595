/*
 * Holds a fixed list of double times behind a long handle that a native construct returns. Reads
 * go through vrml.cosmo.MFTime, and finalize frees resources first.
 */
package vrml.field;

import vrml.ConstMField;
import vrml.cosmo.FieldString;

public class ConstMFTime extends ConstMField {
    private native long construct(int i, double values[]);
    public ConstMFTime(double values[]) { 
	identifier = construct(values.length, values); 
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    public ConstMFTime(int i, double values[]) {
	identifier = construct(i, values);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    /**
     * Copies getSize() doubles into values. With a size of 4, indices 0 to 3 are written, so
     * values must hold at least 4 elements.
     */
    public void getValue(double values[]) {
	double source[] = vrml.cosmo.MFTime.getValue(this);
	for(int i = 0; i < getSize(); i++) 
	    values[i] = source[i];
    }
    public double get1Value(int i) { 
	return vrml.cosmo.MFTime.getIndexedValue(i, this); 
    }
    public String toString() {
	return FieldString.toString(this);
    }
    public void finalize() throws Throwable {
        freeResources();
	super.finalize(); 
    }
    private ConstMFTime(int i) { 
	super(); 
    }
}
