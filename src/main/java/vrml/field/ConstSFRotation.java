/*
 * Holds one fixed rotation behind a long handle that construct builds from x, y, z and angle.
 * getValue copies it out of vrml.cosmo.SFRotation.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFRotation extends ConstField
{
    private native long construct(float xIn, float yIn, float zIn, float angleIn);
    /**
     * Writes indices 0 to 3, so components must hold at least four floats.
     */
    public void getValue(float components[]) {
	float source[] = vrml.cosmo.SFRotation.getValue(this);
	for(int i = 0; i < 4; i++)
	    components[i] = source[i];
    }
    public String toString() {
	return FieldString.toString(this);
    }
    public ConstSFRotation(float xIn, float yIn, float zIn, float angleIn) { 
	identifier = construct(xIn, yIn, zIn, angleIn);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    private ConstSFRotation(float f) { 
	super(); 
    }

    public void finalize() throws Throwable {
        freeResources();
	super.finalize(); 
    }
}
