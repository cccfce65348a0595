/*
 * Holds a fixed String list behind a long handle that a native construct returns. Reads go through
 * vrml.cosmo.MFString, and finalize frees resources before the parent finalizes.
 */
package vrml.field;

import vrml.ConstMField;
import vrml.cosmo.FieldString;

public class ConstMFString extends ConstMField {
    private native long construct(int i, String values[]);
    /**
     * Copies getSize() String references into values, which must be at least that long. The
     * strings are shared and not duplicated.
     */
    public void getValue(String values[]) {
	String source[] = vrml.cosmo.MFString.getValue(this);
	for(int i = 0; i < getSize(); i++)
	    values[i] = source[i];
    }
    public String get1Value(int i) { 
	return vrml.cosmo.MFString.getIndexedValue(i, this); 
    }
    public String toString() {
	return FieldString.toString(this);
    }
    public void finalize() throws Throwable {
        freeResources();
	super.finalize(); 
    }
    public ConstMFString(String values[]) { 
	identifier = construct(values.length, values);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    public ConstMFString(int i, String values[]) {
	identifier = construct(i, values);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    private ConstMFString(float f) { 
	super(); 
    }
}
