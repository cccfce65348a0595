package vrml.node;

import vrml.BaseNode;
import vrml.Browser;
import vrml.CosmoClassLoader;
import vrml.Event;
import vrml.Field;
import vrml.IECosmoClassLoader;
import vrml.cosmo.FieldString;

public abstract class Script extends BaseNode {

    /** Gets an eventIn to send events to.
     * @param fieldName The name of the event to get an eventIn
     * @return An object representing the eventIn.
     */
    protected final native Field getEventIn(String fieldName);
   
    /** Gets an eventOut so that it can be read.
     * @param fieldName The name of the eventOut to get
     * @return An object representing the eventOut.
     */
    protected final native Field getEventOut(String fieldName);

    /** Gets a field.
     * @param fieldName The name of the field to get
     * @return An object representing the field
     */
    protected final native Field getField(String fieldName);

    /** Initialization hook; does nothing by default. */
    public void initialize() {}

    /** Shutdown hook; does nothing by default. */
    public void shutdown() {}

    /** Overrides this method to process and respond to each event that is
        received. This is just a dummy method. */
    public void processEvent(Event events) {}

    /** Hook called after a batch of events has been processed; does
        nothing by default. */
    public void eventsProcessed() {}

    /** Returns a string representation of the Script object.
        @returns Information about the Script in a String.
    */
    public String toString() {
	return FieldString.toString(this);
    } 

    /** Passes the first count events, in order, to processEvent. */
    public synchronized void processEvents(int count, Event[] events) {
	// Synchronized, so batches for one script run one at a time; count must not exceed
	// events.length or an ArrayIndexOutOfBoundsException is thrown.
	for (int i=0; i < count; i++)
	    processEvent(events[i]);
    }

    /**
     * Shared by every call to main; it is created lazily and kept until a call with args[3] of -1
     * clears it.
     */
    static ClassLoader loader;
    /**
     * Loads a script class and creates an instance of it.
     * The arguments passed to this function are:
     *  args[0] --> codebase PATH of the class to be loaded
     *  args[1] --> Name of the class which needs to be loaded.
     *  args[2] --> The index of the array slot in which needs to populate with
     *              the reference of the newly loaded class.
     *  args[3] --> 1 selects the IE class loader, -1 discards the current
     *              class loader, anything else selects the default one.
     */
    public static void main( String[] args) {

	//The debug switch should be turned on, only to debug.
	//This outputs messages onto the System.out window.
	int debug = 0; //0 - no debug messages.
                   //1 - debug messages are reported.

	if(args.length != 4) {	    
	    if(debug != 0)
		System.out.println("Need 4 arguments...");

	    return;

	}

	try {
	    int ieClassLoader = 0;
	    // A non-numeric slot or mode throws NumberFormatException, which the catch below turns
	    // into a silent return.
	    int loadPos       = new Integer(args[2]).intValue();
	    int toDo          = (new Integer(args[3])).intValue();

	    if(toDo == 1)
		ieClassLoader = 1;
	    else if(toDo == -1) {
		if(debug != 0)
		    System.out.println("Discarding the old class loader");
		loader = null;
		return;
	    }
	    
	    String codebasePath  = new String(args[0]);
	    String className     = new String(args[1]);
	    Class  classVal      = null;

	    // The loader kind is fixed when it is created; switching kinds needs a -1 call first, or
	    // the cast below throws and main returns.
	    if(loader == null) {
		if(ieClassLoader != 0) //IE
		    loader = new IECosmoClassLoader();
		else //NS
		   loader = new CosmoClassLoader();
	    }

	    if(loader == null)
		return;

	    if(ieClassLoader != 0) {
		((IECosmoClassLoader)loader).setUrl(codebasePath);
                 if(debug != 0)
                     Browser.print("Calling loadClass");
		classVal = ((IECosmoClassLoader)loader).loadClass(className, true);
                 if(debug != 0)
                     Browser.print("Returned from loadClass class = " + classVal);
	    } else {
		((CosmoClassLoader)loader).setUrl(codebasePath);
		classVal = ((CosmoClassLoader)loader).loadClass(className, true);
	    }

	    if(classVal == null)
		return;

	    if(debug != 0) {
		System.out.println("Loaded the class " + args[1] +
				   " as class " + classVal.getName());
	    }

            if(debug != 0)
                     Browser.print("Loaded the class " + args[1] +
                                        " as class " + classVal.getName());

	    // The class needs an accessible no-argument constructor and must extend Script; otherwise
	    // this throws and nothing is reported back.
	    Script obj = (Script) classVal.newInstance();

	    if(debug != 0) {
		System.out.println("Created new instance of " +
				   classVal.getName());
	    }

            if(debug != 0)
                Browser.print("Created new instance of " +
                                    classVal.getName());

	    // Hands the new instance back through native code, tagged with the slot index from
	    // args[2].
	    obj.objectReady(loadPos, classVal.getName());

	    return;
	} catch (Throwable t) {
	    if(debug != 0) {
		System.out.println("Ooops...something went wrong with " +
				   "loading of the script class");
	    }
	    return;
	}
    }
    native void objectReady(int loadPos, String name);
}
