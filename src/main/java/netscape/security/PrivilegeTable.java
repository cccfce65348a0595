/*
 * Behaves as a table that never holds entries: put returns the value it was given without storing
 * it, size is 0, isEmpty is true, elements and keys return null, and clear does nothing. Every get
 * or remove, for either key type, returns Privilege.findPrivilege(1,1).
 */
package netscape.security;

public final class PrivilegeTable  {
public PrivilegeTable() { }

public java.util.Enumeration elements() { return null; }

public java.util.Enumeration keys() { return null; }

/**
 * Returns a fresh table, which behaves the same as this one because no table keeps any state.
 */
public Object clone() { return new PrivilegeTable(); }

public synchronized netscape.security.Privilege remove(java.lang.Object key) { return
Privilege.findPrivilege(1,1); }

public synchronized netscape.security.Privilege remove(netscape.security.Target
target) { return Privilege.findPrivilege(1,1); }

public synchronized netscape.security.Privilege put(java.lang.Object key, netscape.security.Privilege value) { return value; }

public synchronized netscape.security.Privilege put(netscape.security.Target
target, netscape.security.Privilege value) { return value; }

public netscape.security.Privilege get(java.lang.Object key) { return
Privilege.findPrivilege(1,1); }

public netscape.security.Privilege get(netscape.security.Target target) { return
Privilege.findPrivilege(1,1); }

public synchronized void clear() {  }

public int size() { return 0; }

public boolean isEmpty() { return true; }

public String toString() { return ""; }

}
