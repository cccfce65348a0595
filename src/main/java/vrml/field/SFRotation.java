/*
 * Holds a rotation as four floats, x, y, z and theta, in native storage. Every setter ends in
 * setValue(float[]), which hands the array to the vrml.cosmo.SFRotation helper, and getValue
 * copies the helper's four floats into the caller's array.
 */
package vrml.field;

import vrml.Field;
import vrml.cosmo.FieldString;

public class SFRotation extends Field {
	public SFRotation(float x, float y, float z, float theta) {
		identifier = construct(x, y, z, theta);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	} //end constructor

	private SFRotation(float dummy) {
	}

	private native long construct(float x, float y, float z, float theta);

	public void finalize() throws Throwable {
		this.freeResources();
		super.finalize();
	}

	public void getValue(float[] value) {
		float tmp[] = vrml.cosmo.SFRotation.getValue(this);
		// value must hold at least four floats; entries past index 3 are left untouched.
		for (int i = 0; i < 4; i++)
			value[i] = tmp[i];
	} //end method

	public void setValue(float[] value) {
		vrml.cosmo.SFRotation.setValue(value, this);
	} //end method

	public void setValue(float x, float y, float z, float theta) {
		setValue(new float[] { x, y, z, theta });
	}

	public void setValue(ConstSFRotation value) {
		float rotation[] = new float[4];
		value.getValue(rotation);
		setValue(rotation);
	}

	public String toString() {
		return FieldString.toString(this);
	}

	public void setValue(SFRotation value) {
		float rotation[] = new float[4];
		value.getValue(rotation);
		setValue(rotation);
	}

	public SFRotation() {
		// The default rotation has all four components set to zero.
		identifier = construct(0.0f, 0.0f, 0.0f, 0.0f);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}
}
