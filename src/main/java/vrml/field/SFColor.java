/*
 * Holds a three-float color in native storage. getValue copies the helper's triple into a caller
 * array, every setter ends in setValue(float[]), and getRed, getGreen and getBlue each read the
 * full triple and pick index 0, 1 or 2.
 */
package vrml.field;

import vrml.Field;
import vrml.cosmo.FieldString;

public class SFColor extends Field {
	public void getValue(float[] v) {
		// The caller's array must hold at least three floats; only the first three are written.
		float tmp[] = vrml.cosmo.SFColor.getValue(this);
		for (int i = 0; i < 3; i++)
			v[i] = tmp[i];
	} //end method

	public void setValue(float[] vector) {
		vrml.cosmo.SFColor.setValue(vector, this);
	} //end method

	public void setValue(float u, float v, float w) {

		setValue(new float[] { u, v, w });

	} //end public void setValue(float u, float v, float w) {

	public void setValue(ConstSFColor sfc) {

		float des[] = new float[3];
		sfc.getValue(des);
		setValue(des);

	}

	public String toString() {
		return FieldString.toString(this);
	}

	public void setValue(SFColor sfcolor) {
		float des[] = new float[3];
		sfcolor.getValue(des);
		setValue(des);
	}

	public float getRed() {
		// Each channel getter fetches all three components again, so reading red, green and blue
		// costs three separate reads.
		float data[] = new float[3];
		getValue(data);
		return data[0];
	}

	public float getBlue() {
		float data[] = new float[3];
		getValue(data);
		return data[2];
	}

	public SFColor() {
		identifier = construct(0.0f, 0.0f, 0.0f);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	public SFColor(float red, float green, float blue) {
		identifier = construct(red, green, blue);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	private SFColor(float f) {
	}

	private native long construct(float red, float green, float blue);

	public void finalize() throws Throwable {
		this.freeResources();
		super.finalize();
	}

	public float getGreen() {
		float data[] = new float[3];
		getValue(data);
		return data[1];
	}
}
