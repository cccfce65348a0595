/*
 * Checked exception whose getMessage always returns null, even when built with a message.
 */
package vrml;

public class InvalidVRMLSyntaxException extends Exception {
public InvalidVRMLSyntaxException() { }
public InvalidVRMLSyntaxException(String s) { super(s); }
public String getMessage()
{ return null; }
}
