// Stand-in for the Netscape plug-in host's base class of a plug-in's Java peer; the browser
// subclasses it and calls nothing of it.
package netscape.plugin;

public class Plugin {
}
