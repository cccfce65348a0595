/*
 * An IllegalArgumentException raised when createVrmlFromString is given bad VRML syntax.
 */
package vrml.external.exception;

public class InvalidVrmlException extends IllegalArgumentException {
public InvalidVrmlException(java.lang.String s) { super(s); }
public InvalidVrmlException() { }
}
