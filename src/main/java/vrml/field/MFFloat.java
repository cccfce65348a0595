/*
 * Stores a list of floats behind a native handle. Single-value reads and writes and whole-array
 * reads and writes go through vrml.cosmo.MFFloat, while appends, inserts and counted writes are
 * native methods. The ConstSFFloat and SFFloat overloads unwrap to a float and delegate.
 */
package vrml.field;

import vrml.MField;
import vrml.cosmo.FieldString;

public class MFFloat extends MField {

  public native void addValue(float value);

  public void addValue(ConstSFFloat value) {
    addValue(value.getValue());
  }

  public void addValue(SFFloat value) {
    addValue(value.getValue());
  }

  public float get1Value(int index) {
    return vrml.cosmo.MFFloat.getIndexedValue(index, this);
  }

  public void set1Value(int index, float value) {
    vrml.cosmo.MFFloat.setIndexedValue(index, value, this);
  }

  public void set1Value(int index, ConstSFFloat value) {
    set1Value(index, value.getValue());
  }

  public void set1Value(int index, SFFloat value) {
    set1Value(index, value.getValue());
  }

  public String toString() {
    return FieldString.toString(this);
  }

  public void setValue(float[] value) {
  	vrml.cosmo.MFFloat.setValue(value, this);
  }

  public void setValue(int size, float[] args) {
    setValue1(size, args);
  }

  private native void setValue1(int size, float[] args);

  /**
   * Copies getSize() entries into args, so args.length must be at least the current size. A
   * 3-element field with a 2-element args throws ArrayIndexOutOfBoundsException at i = 2.
   */
  public void getValue(float[] args) {
    float[] value = vrml.cosmo.MFFloat.getValue(this);
    int size = getSize();
    for(int i=0; i<size; i++) {
    	args[i] = value[i];
    }
  }

  public void setValue(ConstMFFloat value) {
    // Sizing the buffer to value.getSize() lets getValue fill it completely before it replaces
    // this field's contents.
    float[] val = new float[value.getSize()];
    value.getValue(val);
    setValue(val);
  }

  public void setValue(MFFloat value) {
    float[] val = new float[value.getSize()];
    value.getValue(val);
    setValue(val);
  }

  public MFFloat() {
    identifier = construct(0, null);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  /**
   * A null args throws NullPointerException on args.length before construct is reached.
   */
  public MFFloat(float[] args) {
    identifier = construct(args.length, args);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  public MFFloat(int size, float[] args) {
    identifier = construct(size, args);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  @Override
	public void finalize() throws Throwable {
		this.freeResources();
		super.finalize();
	}
  
  private MFFloat(int i) {
  }

	private native long construct(int size, float[] args);

	public native void insertValue(int index, float value);

	public void insertValue(int index, ConstSFFloat value) {
		insertValue(index, value.getValue());
	}

	public void insertValue(int index, SFFloat value) {
		insertValue(index, value.getValue());
	}
}
