package vrml.node;

import vrml.BaseNode;
import vrml.ConstField;
import vrml.Field;
import vrml.cosmo.FieldString;

public class Node extends BaseNode {
    public final native Field getEventIn(String fieldName);
    public final native Field getExposedField(String fieldName);    
    public final native ConstField getEventOut(String fieldName);

  /** Returns a string representation of this Node object.
	*/
    public String toString() {
        return FieldString.toString(this);
    }

    // A private constructor to prevent Node objects from being
    // instantiated.
    private Node() {
    }

    private long script;

    private native void freeResources();

    /**
     * Releases native resources first and then runs the superclass finalizer; this happens when
     * the collector reclaims the object, not at a set time.
     */
    public void finalize() throws Throwable {
        freeResources();
        super.finalize();
    }
}
