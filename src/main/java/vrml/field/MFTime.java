/*
 * Stores a list of double time values behind a native handle. Indexed access and whole-array
 * transfers go through vrml.cosmo.MFTime, while appends, inserts and counted writes are native.
 * The SFTime and ConstSFTime overloads unwrap the double through getValue before delegating to the
 * double versions.
 */
package vrml.field;

import vrml.MField;
import vrml.cosmo.FieldString;

public class MFTime extends MField {

  public native void addValue(double value);

	public void addValue(ConstSFTime value) {
    addValue(value.getValue());
  }

	public void addValue(SFTime value) {
    addValue(value.getValue());
  }

  public double get1Value(int index) {
    return vrml.cosmo.MFTime.getIndexedValue(index, this);
  }

  public void set1Value(int index, double value) {
    vrml.cosmo.MFTime.setIndexedValue(index, value, this);
  }

  public void set1Value(int index, ConstSFTime value) {
    set1Value(index, value.getValue());
  }

  public void set1Value(int index, SFTime value) {
    set1Value(index, value.getValue());
  }

  public String toString() {
    return FieldString.toString(this);
  }

  public void setValue(double[] value) {
  	vrml.cosmo.MFTime.setValue(value, this);
  }

  public void setValue(int size, double[] args) {
    setValue1(size, args);
  }

  private native void setValue1(int size, double[] args);

  /**
   * args must have at least getSize() slots. When the size is 0, the loop writes nothing and args
   * is left unchanged.
   */
  public void getValue(double[] args) {
    double[] value = vrml.cosmo.MFTime.getValue(this);
    int size = getSize();
    for(int i=0; i<size; i++) {
    	args[i] = value[i];
    }
  }

  public void setValue(ConstMFTime value) {
    // The buffer is sized from the source's count, filled by its getValue, and then written back
    // as this field's whole contents.
    double[] val = new double[value.getSize()];
    value.getValue(val);
    setValue(val);
  }

  public void setValue(MFTime value) {
    double[] val = new double[value.getSize()];
    value.getValue(val);
    setValue(val);
  }

  public MFTime() {
    identifier = construct(0, null);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  /**
   * args.length becomes the size, so a null array throws NullPointerException before construct is
   * called.
   */
  public MFTime(double[] args) {
    identifier = construct(args.length, args);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  public MFTime(int size, double[] args) {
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
  
  /**
   * Private and assigning no fields, so identifier, script, scope and fieldindex keep their Java
   * defaults.
   */
  private MFTime(int i) {
  }

	private native long construct(int size, double[] args);

	public native void insertValue(int index, double value);

	public void insertValue(int index, ConstSFTime value) {
		insertValue(index, value.getValue());
	}

	public void insertValue(int index, SFTime value) {
		insertValue(index, value.getValue());
	}
}
