/*
 * An IllegalArgumentException raised when the browser knows no node by that name.
 */
package vrml.external.exception;

public class InvalidNodeException extends IllegalArgumentException {
public InvalidNodeException(java.lang.String s) { super(s); }
public InvalidNodeException() { }
}
