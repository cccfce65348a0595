/*
 * Holds a reference to a BaseNode in native storage; unlike the other single-value fields in this
 * package, its getValue and setValue are native methods rather than helper calls.
 */
package vrml.field;

import vrml.BaseNode;
import vrml.Field;
import vrml.cosmo.FieldString;

public class SFNode extends Field {
	private native long construct(vrml.BaseNode node);

	public native vrml.BaseNode getValue();

	public native void setValue(vrml.BaseNode node);

	public void setValue(vrml.field.ConstSFNode constNode) {
		setValue(constNode.getValue());
	}

	public void setValue(SFNode node) {
		setValue(node.getValue());
	}

	public String toString() {
		return FieldString.toString(this);
	}

	public SFNode() {
		// The default field starts with a null node passed to construct.
		identifier = construct(null);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	public SFNode(BaseNode value) {
		identifier = construct(value);
		this.script = 0;
		this.scope = 0;
		this.fieldindex = CONSTRUCTED;
	}

	private SFNode(float f) {
	}

	public void finalize() throws Throwable {
		this.freeResources();
		super.finalize();
	} //end method finalize

} //end public class SFNode
