// Stand-in for the host's privilege manager. There is no security manager here to ask, so every
// target is granted.
package netscape.security;

public final class PrivilegeManager {
    private PrivilegeManager() { }

    public static void enablePrivilege(String target) throws ForbiddenTargetException {
    }
}
