/*
 * Holds a constant two-component float vector behind a native handle. Each accessor fetches the
 * full pair through getValue, which copies it from vrml.cosmo.SFVec2f, and then picks one element.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFVec2f extends ConstField {
  public float getX() {
  	float[] values = new float[2];
  	getValue(values);
    return values[0];
  }

  public float getY() {
  	float[] values = new float[2];
  	getValue(values);
    return values[1];
  }

  /**
   * Copies exactly two entries, so values must hold at least 2 floats; a shorter array throws
   * ArrayIndexOutOfBoundsException.
   */
  public void getValue(float[] values) {
  	float[] pvalues = vrml.cosmo.SFVec2f.getValue(this);
  	for(int i=0; i<2; i++) values[i] = pvalues[i];
  }

  public String toString() {
    return FieldString.toString(this);
  }

  public ConstSFVec2f(float x, float y) {
  	identifier = construct(x,y);
  	script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  @Override
	public void finalize() throws Throwable {
		this.freeResources();
		super.finalize();
	}
  
  private ConstSFVec2f(float dummy) {
  }

	private native long construct(float x, float y);
}
