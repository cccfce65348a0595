/*
 * IllegalArgumentException subclass; either constructor, with or without message text.
 */
package vrml;

public class InvalidFieldChangeException extends IllegalArgumentException {
public InvalidFieldChangeException(java.lang.String s) { super(s); }
public InvalidFieldChangeException() { }
}
