/*
 * Holds a single float in native storage; the constructors obtain the handle from the native
 * construct, and get and set calls pass through the vrml.cosmo.SFFloat helper.
 */
package vrml.field;

import vrml.Field;
import vrml.cosmo.FieldString;

public class SFFloat extends Field {
	public SFFloat() {
		identifier = construct(0f);
		this.script = 0;
		this.scope = 0;
		fieldindex = CONSTRUCTED;
	}

	public SFFloat(float value) {
		identifier = construct(value);
		this.script = 0;
		this.scope = 0;
		fieldindex = CONSTRUCTED;
	}

	public float getValue() {
		return vrml.cosmo.SFFloat.getValue(this);
	} //end method

	public void setValue(float value) {
		vrml.cosmo.SFFloat.setValue(value, this);
	} //end method

	public String toString() {
		return FieldString.toString(this);
	}

	public void setValue(ConstSFFloat value) {
		setValue(value.getValue());
	}

	public void setValue(SFFloat value) {
		// Reads the source through the same helper that getValue uses, then stores the result with
		// setValue(float).
		setValue(vrml.cosmo.SFFloat.getValue(value));
	}

	private SFFloat(int i) {

	}

	private native long construct(float value);

	public void finalize() throws Throwable {
		this.freeResources();
		super.finalize();
	}
}
