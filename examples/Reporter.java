import vrml.Browser;
import vrml.Event;
import vrml.field.ConstSFInt32;
import vrml.field.SFColor;
import vrml.field.SFFloat;
import vrml.node.Script;

/** Turns the count it is sent from red to green, and describes the world with it. */
public class Reporter extends Script {
    public void processEvent(Event e) {
        int count = ((ConstSFInt32) e.getValue()).getValue();
        float done = Math.min(1, count / ((SFFloat) getField("full")).getValue());
        ((SFColor) getEventOut("color")).setValue(1 - done, done, 0);
        getBrowser().setDescription(count + " clicks");
        Browser.print(getBrowser().getName() + " " + getBrowser().getVersion() + ": " + e);
    }
}
