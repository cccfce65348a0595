package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFBool extends ConstField
{
    private native long construct(boolean value);
    /**
     * identifier comes from construct; script and scope start at 0 and fieldindex at CONSTRUCTED,
     * as in each public constructor of these classes.
     */
    public ConstSFBool(boolean value) {
	identifier = construct(value);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    private ConstSFBool(float f) {
	super(); 
    }
    public boolean getValue() { 
	return vrml.cosmo.SFBool.getValue(this);
    }
    public String toString(){
	return FieldString.toString(this);
    }
    public void finalize() throws Throwable {
        freeResources();
	super.finalize(); 
    }
}
