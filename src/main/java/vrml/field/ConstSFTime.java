/*
 * Wraps a constant time value as a field: the constructor gets a handle from native code, and
 * value reads and string conversion go through helper classes that receive this object.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFTime extends ConstField {
  public double getValue() {
    return vrml.cosmo.SFTime.getValue(this);
  }

  public String toString() {
    return FieldString.toString(this);
  }

  public ConstSFTime(double argValue) {
    identifier = construct(argValue);
    script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  @Override
	public void finalize() throws Throwable {
		this.freeResources();
		super.finalize();
	}
  
  private ConstSFTime(float dummy) {
  }

	private native long construct(double argValue);
}
