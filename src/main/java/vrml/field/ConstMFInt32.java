/*
 * Holds a fixed int list behind a long handle that a native construct returns. Reads go through
 * vrml.cosmo.MFInt32, and finalize frees resources first.
 */
package vrml.field;

import vrml.ConstMField;
import vrml.cosmo.FieldString;

public class ConstMFInt32 extends ConstMField {
    private native long construct(int i, int values[]);
    /**
     * Copies getSize() ints into values, which must be at least that long. Any slots past
     * getSize() are left as they were.
     */
    public void getValue(int values[]) {
	int source[] = vrml.cosmo.MFInt32.getValue(this);
	for(int i = 0; i < getSize(); i++)
	    values[i] = source[i];
    }
    public int get1Value(int i) { 
	return vrml.cosmo.MFInt32.getIndexedValue(i, this);
    }
    public String toString() {
	return FieldString.toString(this);
    }
    public void finalize() throws Throwable {
        freeResources();
	super.finalize(); 
    }
    public ConstMFInt32(int values[]) { 
	identifier = construct(values.length, values);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    public ConstMFInt32(int i, int values[]) {
	identifier = construct(i, values);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    private ConstMFInt32(float f) { 
	super(); 
    }
}
