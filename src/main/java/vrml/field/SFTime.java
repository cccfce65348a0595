/*
 * Holds one double time value in native storage; the constructors obtain the handle from the
 * native construct, and getValue and setValue go through the vrml.cosmo.SFTime helper.
 */
package vrml.field;

import vrml.Field;
import vrml.cosmo.FieldString;

public class SFTime extends Field {
	public double getValue() {
		return vrml.cosmo.SFTime.getValue(this);
	} //end method

	private native long construct(double value);

	public void setValue(double value) {
		vrml.cosmo.SFTime.setValue(value, this);
	} //end method

	public void setValue(ConstSFTime value) {

		setValue(value.getValue());
	}

	public void setValue(SFTime value) {

		setValue(value.getValue());
	}

	public String toString() {
		return FieldString.toString(this);
	}

	public SFTime() {
		// The default time is 0.0.
		identifier = construct(0.0);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	public SFTime(double value) {
		identifier = construct(value);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	public void finalize() throws Throwable {
		this.freeResources();
		super.finalize();
	}

	/**
	 * Assigns none of the fields that the public constructors set.
	 */
	private SFTime(float dummy) {

	} //constructor
}
