/*
 * Holds a fixed float list behind a long handle that a native construct returns. Reads go through
 * vrml.cosmo.MFFloat, and finalize frees resources first.
 */
package vrml.field;

import vrml.ConstMField;
import vrml.cosmo.FieldString;

public class ConstMFFloat extends ConstMField
{
    private native long construct(int i, float values[]);
    public ConstMFFloat(float values[]) { 
	identifier = construct(values.length, values);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    public ConstMFFloat(int i, float values[]) {
	identifier = construct(i, values);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    /**
     * Copies the first getSize() floats into values, which must hold at least that many. For a
     * size of 3, indices 0 to 2 are written.
     */
    public void getValue(float values[]) {
	float source[] = vrml.cosmo.MFFloat.getValue(this);
	for(int i = 0; i < getSize(); i++) 
	    values[i] = source[i];
    }
     public float get1Value(int i) { 
	return vrml.cosmo.MFFloat.getIndexedValue(i, this); 
    }
    public String toString() {
	return FieldString.toString(this);
    }
    private ConstMFFloat(int i) { 
	super(); 
    }
    public void finalize() throws Throwable {
        freeResources();
	super.finalize(); 
    }
}
