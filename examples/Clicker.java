/*
 * Looks up the world's Counter node, subscribes to its count eventout, sends one TRUE click and
 * prints the label the click produces. Each later count change then reaches callback, which prints
 * it with the user data given to advise.
 */
import java.applet.Applet;

import vrml.external.Browser;
import vrml.external.Node;
import vrml.external.field.EventInSFBool;
import vrml.external.field.EventOut;
import vrml.external.field.EventOutObserver;
import vrml.external.field.EventOutSFInt32;
import vrml.external.field.EventOutSFString;

/** Clicks the example world's Counter once, reads its label, and watches its count. */
public class Clicker extends Applet implements EventOutObserver {
    public void init() {
        Browser browser = Browser.getBrowser(this);
        Node counter = browser.getNode("Counter");
        // Advising before the click lets the count that the click sends reach callback.
        counter.getEventOut("count").advise(this, "count seen by Clicker");
        ((EventInSFBool) counter.getEventIn("click")).setValue(true);
        Browser.print("Clicker reads label " + ((EventOutSFString) counter.getEventOut("label")).getValue());
    }

    public void callback(EventOut value, double timeStamp, Object userData) {
        Browser.print(userData + ": " + ((EventOutSFInt32) value).getValue() + " at " + timeStamp);
    }
}
