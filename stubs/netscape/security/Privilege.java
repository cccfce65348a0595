// Stand-in for the host's privilege value: a permission held for a duration.
package netscape.security;

public final class Privilege {
    private Privilege() { }

    public static Privilege findPrivilege(int permission, int duration) {
        return new Privilege();
    }
}
