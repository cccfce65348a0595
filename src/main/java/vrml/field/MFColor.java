/*
 * Keeps a resizable list of RGB colors behind a native handle and offers many overloads that feed
 * into a few entry points. Adds end in addValue2, inserts in insertValue2, and single-slot writes
 * in the private native set1Value. Whole-list transfers use native calls on flat float arrays, or
 * vrml.cosmo.MFColor on float[][] rows of three. Each public constructor stores the native handle
 * in identifier, sets script and scope to zero, and sets fieldindex to CONSTRUCTED.
 */
package vrml.field;

import vrml.MField;
import vrml.cosmo.FieldString;

public class MFColor extends MField {

	/**
	 * Unpacks the color into a 3-float buffer, so that SFColor, ConstSFColor and raw float adds
	 * all end in the same native call.
	 */
	public void addValue(vrml.field.ConstSFColor value) {
		float[] val = new float[3];
		value.getValue(val);
		addValue(val[0], val[1], val[2]);
	}

	public void addValue(vrml.field.SFColor value) {
		float[] val = new float[3];
		value.getValue(val);
		addValue(val[0], val[1], val[2]);
	}

	public void addValue(float red, float green, float blue) {
		addValue2(red, green, blue);
	}

	private native void addValue2(float red, float green, float blue);

	public void getValue(float[] color) {
		getValue1(color);
	}

	private native void getValue1(float[] color);

	public void setValue(float[] color) {
		setValue1(color);
	}

	public native void setValue1(float[] color);

	public void setValue(int size, float[] color) {
		setValue2(size, color);
	}

	private native void setValue2(int size, float[] color);
	
	public String toString() {
    return FieldString.toString(this);
  }

	/**
	 * Copies getSize() rows of three from the helper's result. color needs at least that many
	 * rows, each of length 3; for example, a 2-color field writes color[0][0..2] and
	 * color[1][0..2].
	 */
	public void getValue(float[][] color) {
		float[][] val = vrml.cosmo.MFColor.getValue(this);
		int valsize = getSize();
		for(int i=0; i<valsize; i++) for(int j=0; j<3; j++) {
			color[i][j] = val[i][j];
		}
	}

	public void setValue(float[][] color) {
		vrml.cosmo.MFColor.setValue(color, this);
	}

	public void setValue(vrml.field.ConstMFColor color) {
		// The buffer is sized from the source's count, so the source's getValue fills every row
		// before the whole array is written back.
		float[][] val = new float[color.getSize()][3];
		color.getValue(val);
		setValue(val);
	}

	public void setValue(vrml.field.MFColor color) {
		float[][] val = new float[color.getSize()][3];
		color.getValue(val);
		setValue(val);
	}

	
	public void get1Value(int index, vrml.field.SFColor color) {
		float[] val = new float[3];
		get1Value(index, val);
		color.setValue(val);
	}

	public void get1Value(int index, float[] color) {
		float[] val = vrml.cosmo.MFColor.getIndexedValue(index, this);
		for (int j=0; j<3; j++) color[j] = val[j];
	}
	
	public void set1Value(int index, vrml.field.ConstSFColor color) {
		float[] val = new float[3];
		color.getValue(val);
		set1Value(index, val);
	}

	public void set1Value(int index, vrml.field.SFColor color) {
		float[] val = new float[3];
		color.getValue(val);
		set1Value(index, val);
	}

	public void set1Value(int index, float red, float green, float blue) {
		float[] val = {red, green, blue};
		set1Value(index, val);
	}

	private native void set1Value(int index, float[] color);

	public MFColor() {
    identifier = construct(0, null);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  /**
   * The size passed is args.length, which counts floats: {r,g,b,r,g,b} passes 6. A null array
   * throws NullPointerException here, before native code runs.
   */
  public MFColor(float[] args) {
    identifier = construct(args.length, args);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  public MFColor(int size, float[] args) {
    identifier = construct(size, args);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  public MFColor(float[][] args) {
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
  
  private MFColor(int i) {
  }

	private native long construct(int size, float[] color);

	private native long construct2(float[][] value);

	public void insertValue(int index, vrml.field.ConstSFColor value) {
		float val[] = new float[3];
		value.getValue(val);
		insertValue(index, val[0], val[1], val[2]);
	}

	public void insertValue(int index, vrml.field.SFColor value) {
		float val[] = new float[3];
		value.getValue(val);
		insertValue(index, val[0], val[1], val[2]);
	}

	public void insertValue(int index, float red, float green, float blue) {
		insertValue2(index, red, green, blue);
	}

	private native void insertValue2(int index, float red, float green, float blue);
}
