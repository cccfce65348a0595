/*
 * Holds a list of BaseNode references behind a native handle. Every element read and write ends in
 * a native method rather than a helper class, and the SFNode and ConstSFNode overloads simply pass
 * on the node their getValue returns.
 */
package vrml.field;

import vrml.BaseNode;
import vrml.MField;
import vrml.cosmo.FieldString;

public class MFNode extends MField {

	public native void addValue(BaseNode node);

	public void addValue(ConstSFNode node) {
		addValue(node.getValue());
	}

	public void addValue(SFNode node) {
		addValue(node.getValue());
	}

	public native void setValue(BaseNode[] nodes);

	public void setValue(int size, BaseNode[] nodes) {
		setValue1(size, nodes);
	}

	private native void setValue1(int size, BaseNode[] nodes);

	public native void getValue(BaseNode[] nodes);

	public void setValue(ConstMFNode value) {
    // Copies the source into a new array of its current size through the native getValue, then
    // replaces this list with it; setValue(MFNode) below follows the same two steps.
    BaseNode[] nodes = new BaseNode[value.getSize()];
    value.getValue(nodes);
    setValue(nodes);
	}

	public String toString() {
    return FieldString.toString(this);
  }

	public MFNode() {
    identifier = construct(0, null);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  /**
   * args.length becomes the size, and a null array throws NullPointerException before construct
   * runs.
   */
  public MFNode(BaseNode[] args) {
    identifier = construct(args.length, args);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  public MFNode(int size, BaseNode[] args) {
    identifier = construct(size, args);
	  script = 0L;
    scope = 0L;
		fieldindex = CONSTRUCTED;
  }

  public void setValue(MFNode value) {
    BaseNode[] val = new BaseNode[value.getSize()];
    value.getValue(val);
    setValue(val);
  }

  public native BaseNode get1Value(int index);

  public native void set1Value(int index, BaseNode value);

  public void set1Value(int index, ConstSFNode value) {
    set1Value(index, value.getValue());
  }

  public void set1Value(int index, SFNode value) {
    set1Value(index, value.getValue());
  }

  @Override
	public void finalize() throws Throwable {
		this.freeResources();
		super.finalize();
	}
  
  /**
   * Being private and assigning no fields, this constructor leaves identifier, script, scope and
   * fieldindex at their Java defaults.
   */
  private MFNode(float i) {
  }

	private native long construct(int size, BaseNode[] args);

	public native void insertValue(int index, BaseNode node);

	public void insertValue(int index, ConstSFNode value) {
		insertValue(index, value.getValue());
	}

	public void insertValue(int index, SFNode value) {
		insertValue(index, value.getValue());
	}
}
