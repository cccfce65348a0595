package vrml.external.field;

/**
 * Implemented by an applet to be called back each time an eventout it advised is sent.
 */
public interface EventOutObserver
{
  void callback(EventOut value, double timeStamp, Object userData);
}
