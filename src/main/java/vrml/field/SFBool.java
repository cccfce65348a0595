/*
 * Holds one boolean in native storage: the constructors get a handle from the native construct,
 * reads and writes go through the vrml.cosmo.SFBool helper, and copying from another field reads
 * its boolean and passes it to setValue(boolean).
 */
package vrml.field;

import vrml.Field;
import vrml.cosmo.FieldString;

public class SFBool extends Field {
	private native long construct(boolean x);

	private SFBool(float dummy) {
	}

	public boolean getValue() {
		return vrml.cosmo.SFBool.getValue(this);
	} //end method

	public void setValue(boolean value) {
		vrml.cosmo.SFBool.setValue(value, this);
	} //end method

	public void setValue(ConstSFBool value) {
		setValue(value.getValue());
	}

	public void setValue(SFBool value) {
		setValue(value.getValue());
	}

	public String toString() {
		return FieldString.toString(this);
	}

	public SFBool() {
		// The no-argument form starts the value at false.
		identifier = construct(false);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	public SFBool(boolean value) {
		identifier = construct(value);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	public void finalize() throws Throwable {
		this.freeResources();
		super.finalize();
	}

} //end public class SFBool
