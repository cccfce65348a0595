/*
 * Holds a constant three-component float vector behind a native handle. getX, getY and getZ each
 * allocate a fresh array and fetch all three components through getValue, so reading every axis
 * makes three separate lookups.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFVec3f extends ConstField {
  public float getX() {
  	float[] values = new float[3];
  	getValue(values);
    return values[0];
  }

  public float getY() {
  	float[] values = new float[3];
  	getValue(values);
    return values[1];
  }

  public float getZ() {
  	float[] values = new float[3];
  	getValue(values);
    return values[2];
  }

  /**
   * values must hold at least 3 floats; only indices 0 to 2 are written.
   */
  public void getValue(float[] values) {
  	float[] pvalues = vrml.cosmo.SFVec3f.getValue(this);
  	for(int i=0; i<3; i++) values[i] = pvalues[i];
  }

  public String toString() {
    return FieldString.toString(this);
  }

  public ConstSFVec3f(float x, float y, float z) {
  	identifier = construct(x,y,z);
  	script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  @Override
	public void finalize() throws Throwable {
		this.freeResources();
		super.finalize();
	}
  
  private ConstSFVec3f(float dummy) {
  }

	private native long construct(float x, float y, float z);
}
