package vrml.external.field;

/**
 * The base of the multi-valued eventouts.
 */
public class EventOutMField extends EventOut
{
}
