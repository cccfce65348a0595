/*
 * Unchecked IllegalArgumentException subclass taking an optional message string.
 */
package vrml;

public class InvalidFieldException extends IllegalArgumentException {
public InvalidFieldException(java.lang.String s) { super(s); }
public InvalidFieldException() { }
}
