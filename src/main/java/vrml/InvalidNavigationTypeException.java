/*
 * IllegalArgumentException subclass offering a no-argument and a message constructor.
 */
package vrml;

public class InvalidNavigationTypeException extends IllegalArgumentException {
public InvalidNavigationTypeException() { }
public InvalidNavigationTypeException(java.lang.String s) { super(s); }
}
