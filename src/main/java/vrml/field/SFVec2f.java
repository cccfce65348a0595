/*
 * Holds a two-float vector in native storage. getValue copies the helper's pair into a caller
 * array, getX and getY each do a full read and pick index 0 or 1, and every setter ends in
 * setValue(float[]).
 */
package vrml.field;

import vrml.Field;
import vrml.cosmo.FieldString;

public class SFVec2f extends Field {
	public float getX() {
		float v[] = new float[2];
		getValue(v);
		return v[0];
	}

	private native long construct(float x, float y);

	public void getValue(float[] value) {
		// Only two floats are copied, so value needs length two or more.
		float values[] = vrml.cosmo.SFVec2f.getValue(this);
		for (int i = 0; i < 2; i++)
			value[i] = values[i];
	}

	public void setValue(float[] value) {
		vrml.cosmo.SFVec2f.setValue(value, this);
	}

	public void setValue(float u, float v) {
		// Builds a fresh two-element array so the caller's values take the same helper path as
		// array input.
		setValue(new float[] { u, v });
	}

	public void setValue(ConstSFVec2f sfvec2f) {
		float value[] = new float[2];
		sfvec2f.getValue(value);
		setValue(value);
	}

	public String toString() {
		return FieldString.toString(this);
	}

	public void setValue(SFVec2f sfvec2f) {
		float value[] = new float[2];
		sfvec2f.getValue(value);
		setValue(value);
	}

	public SFVec2f() {
		identifier = construct(0.0f, 0.0f);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	public SFVec2f(float x, float y) {
		identifier = construct(x, y);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	private SFVec2f(float f) {
	}

	public float getY() {
		float[] v = new float[2];
		getValue(v);
		return v[1];
	}

	public void finalize() throws Throwable {
		this.freeResources();
		super.finalize();
	}

}
