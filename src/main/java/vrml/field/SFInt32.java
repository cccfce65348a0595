/*
 * Holds one int in native storage; the constructors take the handle from the native construct,
 * reads and writes use the vrml.cosmo.SFInt32 helper, and the field-copy overloads pass the
 * source's int to setValue(int).
 */
package vrml.field;

import vrml.Field;
import vrml.cosmo.FieldString;

public class SFInt32 extends Field {
	public int getValue() {
		return vrml.cosmo.SFInt32.getValue(this);
	} //end method

	public void setValue(int value) {
		vrml.cosmo.SFInt32.setValue(value, this);
	} //end method

	public void setValue(ConstSFInt32 value) {
		setValue(value.getValue());
	}

	public void setValue(SFInt32 value) {
		setValue(value.getValue());
	}

	public String toString() {
		return FieldString.toString(this);
	}

	public void finalize() throws Throwable {
		// Native resources are freed before the superclass finalizer, and only when the collector
		// finalizes the object.
		this.freeResources();
		super.finalize();
	}

	private native long construct(int x);

	public SFInt32() {
		// The default value is 0.
		identifier = construct(0);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	public SFInt32(int value) {
		identifier = construct(value);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	private SFInt32(float dummy) {
	}
} //end public class SFInt32
