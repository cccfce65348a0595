/*
 * A script that adds its step field to the count eventout on each TRUE event it gets, then sets
 * label to the words entry at the new count.
 */
import vrml.Event;
import vrml.field.ConstSFBool;
import vrml.field.MFString;
import vrml.field.SFInt32;
import vrml.field.SFString;
import vrml.node.Script;

/** Counts the clicks (TRUE) it is sent, by its field step, and names the count. */
public class Counter extends Script {
    private SFInt32 count, step;
    private SFString label;
    private MFString words;

    public void initialize() {
        count = (SFInt32) getEventOut("count");
        label = (SFString) getEventOut("label");
        step = (SFInt32) getField("step");
        words = (MFString) getField("words");
    }

    public void processEvent(Event e) {
        if (!((ConstSFBool) e.getValue()).getValue()) return;
        count.setValue(count.getValue() + step.getValue());
        // The index is clamped to the last entry. For example, with three words and a count of 5,
        // index 2 is used.
        label.setValue(words.get1Value(Math.min(count.getValue(), words.getSize() - 1)));
    }
}
