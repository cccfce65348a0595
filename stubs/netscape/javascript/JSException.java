// Stand-in for the host's JavaScript bridge exception.
package netscape.javascript;

public class JSException extends RuntimeException {
    public JSException(String message) { super(message); }
}
