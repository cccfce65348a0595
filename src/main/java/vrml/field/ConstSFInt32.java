package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFInt32 extends ConstField
{
    private native long construct(int i);

    public int getValue() { 
	return vrml.cosmo.SFInt32.getValue(this);
    }
    public String toString() {
	return FieldString.toString(this);
    }
    /**
     * identifier comes from construct; script and scope are set to 0 and fieldindex to CONSTRUCTED.
     */
    public ConstSFInt32(int i) {
	identifier = construct(i); 
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    private ConstSFInt32(float f) { 
	super(); 
    }

    public void finalize() throws Throwable {
        freeResources();
	super.finalize(); 
    }
}
