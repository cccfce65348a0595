// Stand-in for the host's named security target.
package netscape.security;

public class Target {
}
