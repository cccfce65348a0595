/*
 * Keeps a list of rotations behind a native handle, each stored as four floats in the order angle,
 * x, y, z, as the overloads pass them. Appends feed into addValue2 and inserts into insertValue2,
 * and flat float[] reads and writes use native methods. float[][] transfers and single-slot access
 * go through vrml.cosmo.MFRotation. Each public constructor stores the native handle in
 * identifier, sets script and scope to zero, and sets fieldindex to CONSTRUCTED.
 */
package vrml.field;

import vrml.MField;
import vrml.cosmo.FieldString;

public class MFRotation extends MField {

	/**
	 * Reads the four components into a buffer so that every add overload reaches the same native
	 * call; val[0] is passed as the angle, matching the four-float overload.
	 */
	public void addValue(vrml.field.ConstSFRotation value) {
		float[] val = new float[4];
		value.getValue(val);
		addValue(val[0], val[1], val[2], val[3]);
	}

	public void addValue(vrml.field.SFRotation value) {
		float[] val = new float[4];
		value.getValue(val);
		addValue(val[0], val[1], val[2], val[3]);
	}

	public void addValue(float angle, float x, float y, float z) {
		addValue2(angle, x, y, z);
	}

	private native void addValue2(float angle, float x, float y, float z);

	private native void setValue2(int size, float[] value);

	public void setValue(int size, float[] args) {
		setValue2(size, args);
	}

	public void setValue(float[] args) {
		setValue1(args);
	}

	public void getValue(float[] args) {
		getValue1(args);
	}

	private native void setValue1(float[] args);

	private native void getValue1(float[] args);

  public String toString() {
    return FieldString.toString(this);
  }

	/**
	 * Copies getSize() rows of four. value needs that many rows, each at least 4 long; for
	 * example, 3 rotations fill value[0..2][0..3].
	 */
	public void getValue(float[][] value) {
		float[][] val = vrml.cosmo.MFRotation.getValue(this);
		int valsize = getSize();
		for(int i=0; i<valsize; i++) for(int j=0; j<4; j++) value[i][j] = val[i][j];
	}

	public void setValue(float[][] value) {
		vrml.cosmo.MFRotation.setValue(value, this);
	}

	public void setValue(vrml.field.ConstMFRotation value) {
		float[][] val = new float[value.getSize()][4];
		value.getValue(val);
		setValue(val);
	}

	public void setValue(vrml.field.MFRotation value) {
		float[][] val = new float[value.getSize()][4];
		value.getValue(val);
		setValue(val);
	}

	/**
	 * Hands the helper's four-float row straight to SFRotation.setValue rather than copying it
	 * through a buffer, as the float[] overload below does.
	 */
	public void get1Value(int index, vrml.field.SFRotation value) {
		value.setValue(vrml.cosmo.MFRotation.getIndexedValue(index, this));
	}

	public void get1Value(int index, float[] value) {
		float[] val = vrml.cosmo.MFRotation.getIndexedValue(index, this);
		for (int j=0; j<4; j++) value[j] = val[j];
	}

	public void set1Value(int index, vrml.field.ConstSFRotation value) {
		float[] val = new float[4];
		value.getValue(val);
		vrml.cosmo.MFRotation.setIndexedValue(index, val, this);
	}

	public void set1Value(int index, vrml.field.SFRotation value) {
		float[] val = new float[4];
		value.getValue(val);
		vrml.cosmo.MFRotation.setIndexedValue(index, val, this);
	}

	/**
	 * Packs the components in angle, x, y, z order, the same order that addValue and insertValue
	 * unpack them in.
	 */
	public void set1Value(int index, float angle, float x, float y, float z) {
		float[] val = {angle, x, y, z};
		vrml.cosmo.MFRotation.setIndexedValue(index, val, this);
	}

	public MFRotation() {
    identifier = construct(0, null);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  /**
   * args.length counts floats, so two rotations in a flat array give 8. A null array throws
   * NullPointerException before construct runs.
   */
  public MFRotation(float[] args) {
    identifier = construct(args.length, args);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  public MFRotation(int size, float[] args) {
    identifier = construct(size, args);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  public MFRotation(float[][] args) {
    identifier = construct2(args);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  @Override
	public void finalize() throws Throwable {
		this.freeResources();
		super.finalize();
	}
  
  private MFRotation(int i) {
  }

	private native long construct(int size, float[] args);

	private native long construct2(float[][] value);

	public void insertValue(int index, vrml.field.ConstSFRotation value) {
		float[] val = new float[4];
		value.getValue(val);
		insertValue(index, val[0], val[1], val[2], val[3]);
	}

	public void insertValue(int index, vrml.field.SFRotation value) {
		float[] val = new float[4];
		value.getValue(val);
		insertValue(index, val[0], val[1], val[2], val[3]);
	}

	public void insertValue(int index, float angle, float x, float y, float z) {
		insertValue2(index, angle, x, y, z);	
	}

	private native void insertValue2(int index, float angle, float x, float y, float z);
}
