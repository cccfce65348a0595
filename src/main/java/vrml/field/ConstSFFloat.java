package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFFloat extends ConstField
{
    private native long construct(float f);
    public float getValue() {
	return vrml.cosmo.SFFloat.getValue(this);
    }
    public String toString() {
	return FieldString.toString(this);
    }
    /**
     * identifier comes from construct; script and scope are set to 0 and fieldindex to CONSTRUCTED.
     */
    public ConstSFFloat(float f) { 
	identifier = construct(f);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    private ConstSFFloat(int i) { 
	super(); 
    }

    public void finalize() throws Throwable {
        freeResources();
	super.finalize(); 
    }
}
