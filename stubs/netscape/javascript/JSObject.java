// Stand-in for the host's JavaScript bridge. There is no web page and no JavaScript here, so
// getWindow refuses with JSException and no JSObject is ever made.
package netscape.javascript;

import java.applet.Applet;

public abstract class JSObject {
    public static JSObject getWindow(Applet applet) throws JSException {
        throw new JSException("no JavaScript window for this applet: there is no web page here");
    }

    public abstract Object getMember(String name) throws JSException;

    public abstract Object getSlot(int index) throws JSException;
}
