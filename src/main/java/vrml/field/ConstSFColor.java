/*
 * Holds one fixed color behind a long handle that construct creates from its red, green and blue
 * floats. getValue copies three floats out of vrml.cosmo.SFColor. The single-component getters
 * build on getValue, and finalize frees resources before the parent finalizes.
 */
package vrml.field;

import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFColor extends ConstField
{
    private native long construct(float red, float green, float blue);

    /**
     * Writes exactly indices 0, 1 and 2, so components must hold at least three floats.
     */
    public void getValue(float[] components) {
	float source[] = vrml.cosmo.SFColor.getValue(this);   
	for(int i = 0; i < 3; i++)
	    components[i] = source[i];
    }
    public String toString() {
	return FieldString.toString(this);
    }

    /**
     * @return The red component.
     */
    public float getRed() { 
	// Each getter fetches all three components again through getValue and keeps one of them.
	// Reading red, green and blue therefore takes three separate fetches.
	float components[] = new float[3];
	getValue(components);
	return components[0];
    }

    /**
     * @return The blue component.
     */
    public float getBlue() { 
	float components[] = new float[3];
	getValue(components);
	return components[2];
    }
    public ConstSFColor(float red, float green, float blue) { 
	identifier = construct(red, green, blue);
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }

    /**
     * @return The green component.
     */
    public float getGreen() { 
	float components[] = new float[3];
	getValue(components);
	return components[1];
    }
    private ConstSFColor(float f) { 
	super(); 
    }
    public void finalize() throws Throwable {
        freeResources();
	super.finalize(); 
    }
}
