/*
 * An IllegalArgumentException raised when a node has no eventOut by that name.
 */
package vrml.external.exception;

public class InvalidEventOutException extends IllegalArgumentException {
public InvalidEventOutException(java.lang.String s) { super(s); }
public InvalidEventOutException() { }
}
