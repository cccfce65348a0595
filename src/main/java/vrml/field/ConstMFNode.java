/*
 * Holds a fixed list of BaseNode references behind a long handle. Construction and reads are
 * native methods, and the constructors set script and scope to 0 and fieldindex to CONSTRUCTED.
 */
package vrml.field;

import vrml.BaseNode;
import vrml.ConstMField;
import vrml.cosmo.FieldString;

public class ConstMFNode extends ConstMField {
    private native long construct(int i, BaseNode nodes[]);
    public native void getValue(BaseNode nodes[]);
    public native BaseNode get1Value(int i);
    public String toString() {
	return FieldString.toString(this);
    }
    /**
     * nodes.length is read before construct, so a null array throws NullPointerException.
     */
    public ConstMFNode(BaseNode nodes[]) { 
	identifier = construct(nodes.length, nodes);
	script=0;
	scope=0;
	fieldindex = CONSTRUCTED;
    }
    public ConstMFNode(int i, BaseNode nodes[]) {
	identifier = construct(i, nodes);
	script=0;
	scope=0;
	fieldindex = CONSTRUCTED;
    }
    private ConstMFNode(float f) { 
	super(); 
    }
    public void finalize() throws Throwable {
        freeResources();
	super.finalize(); 
    }
}
