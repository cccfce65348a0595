/*
 * Wraps a natively held list of three-float vectors. The constructors obtain a native handle from
 * construct or construct2. Nested-array reads and writes, and single-element reads and writes, go
 * through the vrml.cosmo.MFVec3f helper, while flat-array access, indexed setValue, addValue and
 * insertValue are native. Overloads taking SFVec3f, ConstSFVec3f or other MF fields copy into a
 * temporary float array first and then reuse the float overloads.
 */
package vrml.field;

import vrml.MField;
import vrml.cosmo.FieldString;

public class MFVec3f extends MField
{
  private native long construct(int number, float values[]); 

    private MFVec3f(int x) {
    }
    
    private native long construct2(float[][] values);
    /**
     * All constructors set the native handle, then script and scope to 0 and fieldindex to
     * CONSTRUCTED.
     */
    public MFVec3f() { identifier = construct(0, null); this.script=0; this.scope=0; this.fieldindex = CONSTRUCTED;}
    public MFVec3f(float[][] values) { identifier = construct2(values); this.script=0; this.scope=0; this.fieldindex = CONSTRUCTED;}
    /**
     * The count passed is the number of floats, so {1,2,3,4,5,6} passes 6, unlike the int overload
     * where the caller chooses it.
     */
    public MFVec3f(float[] values) { identifier = construct(values.length, values); this.script=0; this.scope=0; this.fieldindex = CONSTRUCTED;}
    public MFVec3f(int number, float[] values) { identifier = construct(number, values); this.script=0; this.scope=0; this.fieldindex = CONSTRUCTED;}

    public void get1Value(int index, float[] vector) {
		float v[] = vrml.cosmo.MFVec3f.getIndexedValue(index, this);
		// Copies exactly three floats, so vector must have length three or more.
		for (int i = 0; i < 3; i++) vector[i]=v[i];
    }

    /**
     * The helper's array is passed directly to the target.
     */
    public void get1Value(int index, SFVec3f vector) {
		vector.setValue(vrml.cosmo.MFVec3f.getIndexedValue(index, this));
    }

    public void set1Value(int index, float x, float y, float z) {
		vrml.cosmo.MFVec3f.setIndexedValue(index, new float[] {x, y, z}, this);
    }

    public void set1Value(int index, ConstSFVec3f vector) {
		float v[] = new float[3];
		vector.getValue(v);
		set1Value(index, v[0], v[1], v[2]);
    }

    public void set1Value(int index, SFVec3f vector) {
		float v[] = new float[3];
		vector.getValue(v);
		set1Value(index, v[0], v[1], v[2]);
    }

    private native void getValue1(float values[]);
    private native void setValue1(float values[]);
    public void getValue(float[][] values) {
		// Fills rows 0 to getSize()-1 with three floats each; a caller array with fewer or shorter
		// rows throws ArrayIndexOutOfBoundsException.
		float v[][] = vrml.cosmo.MFVec3f.getValue(this);
		int size = getSize();
		for (int i=0; i < size; i++)
			for (int j=0; j<3; j++) values[i][j] = v[i][j];
    }

    public void getValue(float[] values) { getValue1(values); }
    public void setValue(float[][] values) { vrml.cosmo.MFVec3f.setValue(values,this); }
    public void setValue(float[] values) { setValue1(values);  }
    public String toString() { return FieldString.toString(this); }
    private native void setValue2(int index, float values[]);
    public void setValue(int index, float values[]) { setValue2(index, values); }
    public void setValue(ConstMFVec3f mfv3f) {		
		// Sizing the buffer by the source's getSize() means a source of four vectors yields a 4x3
		// copy, which is then passed whole to setValue(float[][]).
		float tmp[][] = new float[mfv3f.getSize()][3];
		mfv3f.getValue(tmp);
		setValue(tmp);
    }

    public void setValue(MFVec3f mfv3f) {
		float tmp[][] = new float[mfv3f.getSize()][3];
		mfv3f.getValue(tmp);
		setValue(tmp);
    }
    
  public native void addValue(float x, float y, float z); 
  public void addValue(ConstSFVec3f value) {
		float tmp[] = new float[3];
		value.getValue(tmp);
		addValue(tmp[0], tmp[1], tmp[2]);
    }
    
    public void addValue(SFVec3f value) {
		float tmp[] = new float[3];
		value.getValue(tmp);
		addValue(tmp[0], tmp[1], tmp[2]);
    }
    

    public void finalize () throws Throwable
    {
	// Native resources are released before the superclass finalizer runs; this happens only when
	// the collector finalizes the object.
	this.freeResources();
	super.finalize(); 
    }

  public native void insertValue (int pos, float x, float y, float z); 
  public void insertValue(int pos, ConstSFVec3f value) {
		float tmp[] = new float[3];
		value.getValue(tmp);
		insertValue(pos, tmp[0], tmp[1], tmp[2]);
    }

    public void insertValue(int pos, SFVec3f value) {
		float tmp[] = new float[3];
		value.getValue(tmp);
		insertValue(pos, tmp[0], tmp[1], tmp[2]);
	}

}
