package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFString extends ConstField
{
    private native long construct(String s);
    public String getValue() { 
	return vrml.cosmo.SFString.getValue(this);
    }
    public String toString() {
	return FieldString.toString(this);
    }
    /**
     * s goes straight to construct, null included; script, scope and fieldindex then get 0, 0 and
     * CONSTRUCTED.
     */
    public ConstSFString(String s) {
	identifier = construct(s);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    private ConstSFString(float f) { 
	super(); 
    }

    public void finalize() throws Throwable {
        freeResources();
	super.finalize(); 
    }
}
