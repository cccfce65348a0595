/*
 * An IllegalArgumentException raised when a node has no eventIn by that name.
 */
package vrml.external.exception;

public class InvalidEventInException extends IllegalArgumentException {
public InvalidEventInException(java.lang.String s) { super(s); }
public InvalidEventInException() { }
}
