/*
 * An abstract subtype of Field that adds no members of its own.
 */
package vrml;

public abstract class ConstField extends Field  {
}
