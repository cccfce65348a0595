/*
 * Holds a single string in native storage; the constructors get a handle from the native
 * construct, and reads and writes pass through the vrml.cosmo.SFString helper.
 */
package vrml.field;

import vrml.Field;
import vrml.cosmo.FieldString;

public class SFString extends Field {
	public String getValue() {
		return vrml.cosmo.SFString.getValue(this);
	} //end method

	private native long construct(String name);

	public void setValue(String value) {
		vrml.cosmo.SFString.setValue(value, this);
	} //end method

	public void setValue(ConstSFString value) {
		// Reads the source's string and stores it through setValue(String).
		setValue(value.getValue());
	}

	public void setValue(SFString value) {
		setValue(value.getValue());
	}

	public String toString() {
		return FieldString.toString(this);
	}

	public void finalize() throws Throwable {
		this.freeResources();
		super.finalize();
	} //end method finalize

	public SFString() {
		// The no-argument form passes null to construct as its initial value.
		identifier = construct(null);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	public SFString(String value) {
		identifier = construct(value);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	private SFString(float f) {
	}
} //end public class SFString
