/*
 * Holds a three-float vector in native storage. getValue copies the helper's triple into a caller
 * array, getX, getY and getZ each do a full read and return index 0, 1 or 2, and every setter ends
 * in setValue(float[]).
 */
package vrml.field;

import vrml.Field;
import vrml.cosmo.FieldString;

public class SFVec3f extends Field {
	public float getZ() {
		float v[] = new float[3];
		getValue(v);
		return v[2];
	}

	private native long construct(float x, float y, float z);

	public float getX() {
		float v[] = new float[3];
		getValue(v);
		return v[0];
	}

	public void getValue(float[] value) {
		// Writes only indexes 0 to 2, so value must have at least three elements.
		float values[] = vrml.cosmo.SFVec3f.getValue(this);
		for (int i = 0; i < 3; i++)
			value[i] = values[i];
	}

	public void setValue(float[] vector) {
		vrml.cosmo.SFVec3f.setValue(vector, this);
	}

	public void setValue(float u, float v, float w) {
		setValue(new float[] { u, v, w });
	}

	public void setValue(ConstSFVec3f sfv3f) {
		// Copies the source into a new array first, then stores it through setValue(float[]).
		float value[] = new float[3];
		sfv3f.getValue(value);
		setValue(value);
	}

	public String toString() {
		return FieldString.toString(this);
	}

	public void setValue(SFVec3f sfv3f) {
		float value[] = new float[3];
		sfv3f.getValue(value);
		setValue(value);
	}

	public float getY() {
		float v[] = new float[3];
		getValue(v);
		return v[1];
	}

	public void finalize() throws Throwable {
		this.freeResources();
		super.finalize();
	}

	public SFVec3f() {
		identifier = construct(0.0f, 0.0f, 0.0f);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	public SFVec3f(float x, float y, float z) {
		identifier = construct(x, y, z);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	private SFVec3f(float f) {
	}

}
