// Stand-in for the host's refusal of a privilege request.
package netscape.security;

public class ForbiddenTargetException extends RuntimeException {
    public ForbiddenTargetException(String target) { super(target); }
}
