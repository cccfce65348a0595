/*
 * Bundles an observer, an event output and any caller object into three public, mutable fields. It
 * has no other behavior.
 */
package vrml.external.field;

public class Wrapper {
    public EventOutObserver eventOutObserver;
    public EventOut eventOut;
    public Object obj;
    public Wrapper(EventOutObserver eventOutObserver, EventOut eventOut, Object obj) {
	this.eventOutObserver = eventOutObserver;
	this.eventOut=eventOut;
	this.obj=obj;
    }
}
