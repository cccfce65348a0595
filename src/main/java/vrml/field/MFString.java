/*
 * Stores a list of Strings behind a native handle. Indexed reads and writes and whole-array
 * transfers use vrml.cosmo.MFString, while appends, inserts and counted writes are native. The
 * ConstSFString and SFString overloads take the string from getValue and delegate to the String
 * versions.
 */
package vrml.field;

import vrml.MField;
import vrml.cosmo.FieldString;

public class MFString extends MField {

  public native void addValue(String value);

  public void addValue(ConstSFString value) {
    addValue(value.getValue());
  }

  public void addValue(SFString value) {
    addValue(value.getValue());
  }

  public String get1Value(int index) {
    return vrml.cosmo.MFString.getIndexedValue(index, this);
  }

  public void set1Value(int index, String value) {
    vrml.cosmo.MFString.setIndexedValue(index, value, this);
  }

  public void set1Value(int index, ConstSFString value) {
    set1Value(index, value.getValue());
  }

  public void set1Value(int index, SFString value) {
    set1Value(index, value.getValue());
  }

  public String toString() {
    return FieldString.toString(this);
  }

  public void setValue(String[] value) {
  	vrml.cosmo.MFString.setValue(value, this);
  }

  public void setValue(int size, String[] args) {
    setValue1(size, args);
  }

  private native void setValue1(int size, String[] args);

  /**
   * Copies getSize() references into args. args needs a length of at least getSize(), so a 4-entry
   * field with args of length 3 throws ArrayIndexOutOfBoundsException.
   */
  public void getValue(String[] args) {
    String[] value = vrml.cosmo.MFString.getValue(this);
    int size = getSize();
    for(int i=0; i<size; i++) {
    	args[i] = value[i];
    }
  }

  public void setValue(ConstMFString value) {
    // Builds a buffer sized from the source's count, fills it through the source's getValue, then
    // writes the whole array to this field.
    String[] val = new String[value.getSize()];
    value.getValue(val);
    setValue(val);
  }

  public void setValue(MFString value) {
    String[] val = new String[value.getSize()];
    value.getValue(val);
    setValue(val);
  }

  public MFString() {
    identifier = construct(0, null);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  /**
   * A null args fails with NullPointerException on args.length; an empty array passes size 0 to
   * construct.
   */
  public MFString(String[] args) {
    identifier = construct(args.length, args);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  public MFString(int size, String[] args) {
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
  
  private MFString(float i) {
  }

	private native long construct(int size, String[] args);

	public native void insertValue(int index, String value);

	public void insertValue(int index, ConstSFString value) {
		insertValue(index, value.getValue());
	}

	public void insertValue(int index, SFString value) {
		insertValue(index, value.getValue());
	}
}
