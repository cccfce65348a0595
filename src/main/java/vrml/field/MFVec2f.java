/*
 * Wraps a natively held list of two-float vectors for VRML scripts. Each public constructor gets a
 * native handle from construct or construct2. Nested-array reads and writes, and single-element
 * reads and writes, go through the vrml.cosmo.MFVec2f helper. Flat-array access, indexed setValue,
 * addValue and insertValue call native methods directly. Overloads that take other fields first
 * copy those fields' floats into a fresh array and then reuse the float-based path, and finalize
 * releases the native resources.
 */
package vrml.field;

import vrml.MField;
import vrml.cosmo.FieldString;

public class MFVec2f extends MField {

	private native long construct(int size, float[] value);

	public void getValue(float[][] value) {
		// Copies only the first getSize() rows, two floats each, so the caller's array needs at
		// least that many rows of length two or an ArrayIndexOutOfBoundsException follows.
		float value2[][] = vrml.cosmo.MFVec2f.getValue(this);
		int size = getSize();
		for (int i = 0; i < size; i++) {
			for (int j = 0; j < 2; j++)
				value[i][j] = value2[i][j];
		}
	}

	public void getValue(float value[]) {
		getValue1(value);
	}

	public void setValue(float value[][]) {
		vrml.cosmo.MFVec2f.setValue(value, this);
	}

	public void setValue(float value[]) {
		setValue1(value);
	}

	public String toString() {
		return FieldString.toString(this);
	}

	private native void setValue2(int index, float value[]);

	public void setValue(int index, float value[]) {
		setValue2(index, value);
	}

	public void setValue(ConstMFVec2f mfvec2f) {
		// The temporary is sized from the source's getSize(), so three vectors give a 3x2 array,
		// and setValue receives exactly the source's contents.
		float value[][] = new float[mfvec2f.getSize()][2];
		mfvec2f.getValue(value);
		setValue(value);
	}

	public void setValue(MFVec2f mfvec2f) {
		float value[][] = new float[mfvec2f.getSize()][2];
		mfvec2f.getValue(value);
		setValue(value);
	}

	/**
	 * Every public constructor stores the native handle and sets script and scope to 0 and
	 * fieldindex to CONSTRUCTED. Keep these values in step across all of them.
	 */
	public MFVec2f() {
		identifier = construct(0, null);
		script = 0L;
		scope = 0L;
		fieldindex = CONSTRUCTED;
	}

	public MFVec2f(float value[][]) {
		identifier = construct2(value);
		script = 0L;
		scope = 0L;
		fieldindex = CONSTRUCTED;
	}

	public MFVec2f(float array[]) {
		// Passes the flat array's length, the count of floats, as the size; a null array throws
		// NullPointerException here before any native call.
		identifier = construct(array.length, array);
		script = 0L;
		scope = 0L;
		fieldindex = CONSTRUCTED;
	}

	public MFVec2f(int n, float array[]) {
		identifier = construct(n, array);
		script = 0L;
		scope = 0L;
		fieldindex = CONSTRUCTED;
	}

	public void get1Value(int index, float value[]) {
		// Only the first two entries are copied into value, which must hold at least two floats.
		float tmp[] = vrml.cosmo.MFVec2f.getIndexedValue(index, this);
		for (int k = 0; k < 2; k++)
			value[k] = tmp[k];
	}

	/**
	 * Hands the helper's array straight to the target vector.
	 */
	public void get1Value(int index, SFVec2f sfvec2f) {
		sfvec2f.setValue(vrml.cosmo.MFVec2f.getIndexedValue(index, this));
	}

	public void set1Value(int index, float x, float y) {
		vrml.cosmo.MFVec2f.setIndexedValue(index, new float[] { x, y }, this);
	}

	public void set1Value(int index, ConstSFVec2f csfvec2f) {
		float value[] = new float[2];
		csfvec2f.getValue(value);
		set1Value(index, value[0], value[1]);
	}

	public void set1Value(int index, SFVec2f sfvec2f) {
		float value[] = new float[2];
		sfvec2f.getValue(value);
		set1Value(index, value[0], value[1]);
	}

	private MFVec2f(int i) {
	}

	private native long construct2(float value[][]);

	public native void addValue(float x, float y);

	public void addValue(ConstSFVec2f csfvec2f) {
		float value[] = new float[2];
		csfvec2f.getValue(value);
		addValue(value[0], value[1]);
	}

	public void addValue(SFVec2f sfvec2f) {
		float value[] = new float[2];
		sfvec2f.getValue(value);
		addValue(value[0], value[1]);
	}

	private native void getValue1(float value[]);

	private native void setValue1(float value[]);

	public void finalize() throws Throwable {
		freeResources();
		super.finalize();
	}

	public native void insertValue(int index, float x, float y);

	public void insertValue(int index, ConstSFVec2f csfvec2f) {
		float value[] = new float[2];
		csfvec2f.getValue(value);
		insertValue(index, value[0], value[1]);
	}

	public void insertValue(int index, SFVec2f sfvec2f) {
		float value[] = new float[2];
		sfvec2f.getValue(value);
		insertValue(index, value[0], value[1]);
	}
	
}
