/*
 * Stores a list of ints behind a native handle. Indexed reads and writes and whole-array transfers
 * use vrml.cosmo.MFInt32, while appends, inserts and counted writes are native methods. The
 * ConstSFInt32 and SFInt32 overloads take the int from getValue and call the int versions.
 */
package vrml.field;

import vrml.MField;
import vrml.cosmo.FieldString;

public class MFInt32 extends MField {

  public native void addValue(int value);

  public void addValue(ConstSFInt32 value) {
    addValue(value.getValue());
  }

  public void addValue(SFInt32 value) {
    addValue(value.getValue());
  }

  public int get1Value(int index) {
    return vrml.cosmo.MFInt32.getIndexedValue(index, this);
  }

  public void set1Value(int index, int value) {
    vrml.cosmo.MFInt32.setIndexedValue(index, value, this);
  }

  public void set1Value(int index, ConstSFInt32 value) {
    set1Value(index, value.getValue());
  }

  public void set1Value(int index, SFInt32 value) {
    set1Value(index, value.getValue());
  }

  public String toString() {
    return FieldString.toString(this);
  }

  public void setValue(int[] value) {
  	vrml.cosmo.MFInt32.setValue(value, this);
  }

  public void setValue(int size, int[] args) {
    setValue1(size, args);
  }

  private native void setValue1(int size, int[] args);

  /**
   * Copies getSize() entries into args, which must be at least that long. With a field of 5 ints
   * and args of length 4, the write at i = 4 throws ArrayIndexOutOfBoundsException.
   */
  public void getValue(int[] args) {
    int[] value = vrml.cosmo.MFInt32.getValue(this);
    int size = getSize();
    for(int i=0; i<size; i++) {
    	args[i] = value[i];
    }
  }

  public void setValue(ConstMFInt32 value) {
    // Fills a buffer of exactly the source's size through its getValue, then hands the whole array
    // to setValue(int[]).
    int[] val = new int[value.getSize()];
    value.getValue(val);
    setValue(val);
  }

  public void setValue(MFInt32 value) {
    int[] val = new int[value.getSize()];
    value.getValue(val);
    setValue(val);
  }

  public MFInt32() {
    identifier = construct(0, null);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  /**
   * args.length becomes the size; a null array throws NullPointerException before construct is
   * called.
   */
  public MFInt32(int[] args) {
    identifier = construct(args.length, args);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  public MFInt32(int size, int[] args) {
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
  
  private MFInt32(float i) {
  }

	private native long construct(int size, int[] args);

	public native void insertValue(int index, int value);

	public void insertValue(int index, ConstSFInt32 value) {
		insertValue(index, value.getValue());
	}

	public void insertValue(int index, SFInt32 value) {
		insertValue(index, value.getValue());
	}
}
