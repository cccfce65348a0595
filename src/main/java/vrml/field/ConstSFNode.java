/*
 * Holds one fixed BaseNode reference behind a long handle. Construction and getValue are native,
 * and finalize frees resources before the parent finalizes.
 */
package vrml.field;

import vrml.BaseNode;
import vrml.ConstField;
import vrml.cosmo.FieldString;

public class ConstSFNode extends ConstField {
    private native long construct(BaseNode node);
    public native BaseNode getValue();

    public String toString() {
	return FieldString.toString(this);
    }

    public ConstSFNode(BaseNode node) { 
	identifier = construct(node); 
	script = 0L;
	scope = 0L;
	fieldindex = CONSTRUCTED;
    }
    private ConstSFNode(float f) { 
	super(); 
    }

    public void finalize() throws Throwable {
        freeResources();
	super.finalize(); 
    }
}
