// The player: the VRML browser stand-in's part of the host browser. It loads a world file, loads
// its Script nodes' classes through the project's loaders, starts the scripts and an applet, sends
// the events read from standard input (NODE.eventIn VALUE, a line each) and prints what is sent.
// Usage: play [-loader default|ie|ns|nav] WORLD.wrl [APPLET_CLASS]
package standin;

import java.applet.Applet;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Scene.SNode;
import vrml.NSCosmoClassLoader;
import vrml.node.Script;

public final class Player {
    /** How long the ns mode waits for its loader threads. */
    private static final long WAIT_MILLIS = 5000;
    private static String mode = "default";
    private static final Map<String, List<SNode>> waiting = new HashMap<>();

    private Player() { }

    public static void main(String[] args) throws IOException {
        System.exit(run(args, System.in, System.out, System.err));
    }

    public static int run(String[] args, InputStream in, PrintStream out, PrintStream err) throws IOException {
        int i = args.length > 1 && args[0].equals("-loader") ? 2 : 0;
        if (args.length - i < 1 || args.length - i > 2 || i == 2 && !Arrays.asList("default", "ie", "ns", "nav").contains(args[1])) {
            err.println("usage: play [-loader default|ie|ns|nav] WORLD.wrl [APPLET_CLASS]");
            return 2;
        }
        mode = i == 2 ? args[1] : "default";
        File world = new File(args[i]).getAbsoluteFile();
        synchronized (Natives.LOCK) {
            Scene.reset(out, err);
            try {
                Scene.open("file://" + world.getPath());
            } catch (Parser.Bad | IllegalArgumentException e) {
                err.println(args[i] + ": " + e.getMessage());
                return 1;
            }
        }
        Applet applet = null;
        if (args.length - i == 2) {
            try {
                ClassLoader loader = new URLClassLoader(new URL[] {world.getParentFile().toURI().toURL()});
                applet = (Applet) loader.loadClass(args[i + 1]).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                err.println(args[i + 1] + ": no applet: " + e);
                return 1;
            }
            applet.init();
            applet.start();
        }
        BufferedReader lines = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        for (String line; (line = lines.readLine()) != null; ) {
            synchronized (Natives.LOCK) {
                Scene.input(line.trim());
            }
        }
        if (applet != null) {
            applet.stop();
            applet.destroy();
        }
        synchronized (Natives.LOCK) {
            Scene.shutdown();
        }
        return 0;
    }

    /**
     * Loads the classes of Script nodes from the codebase (with the path in each url), through the
     * loader of the mode; the loader is discarded first when discard is set.
     */
    static void load(List<SNode> scripts, String codebase, boolean discard) {
        boolean ns = mode.equals("ns") || mode.equals("nav");
        if (discard && ns) NSCosmoClassLoader.clearCaches();
        else if (discard) Script.main(new String[] {codebase, "", "0", "-1"});
        Scene.loading = scripts;
        for (int i = 0; i < scripts.size(); i++) {
            SNode n = scripts.get(i);
            String url = n.url == null ? "" : n.url;
            int slash = url.lastIndexOf('/') + 1;
            String base = codebase + url.substring(0, slash), name = url.substring(slash).replaceFirst("\\.class$", "");
            if (!ns) {
                Script.main(new String[] {base, name, String.valueOf(i), mode.equals("ie") ? "1" : "0"});
                continue;
            }
            if (!waiting.containsKey(name)) waiting.put(name, new ArrayList<SNode>());
            waiting.get(name).add(n);
            NSCosmoClassLoader loader = new NSCosmoClassLoader();
            try {
                loader.setUrl(base);
                if (mode.equals("ns")) loader.startLoadClass(name);
                else loader.startLoadClassInNav(name);
            } catch (Exception e) {
                // the node is reported below
            }
        }
        for (long end = System.currentTimeMillis() + WAIT_MILLIS; ns && waited() && System.currentTimeMillis() < end; ) {
            try {
                Natives.LOCK.wait(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                break;
            }
        }
        waiting.clear();
        for (SNode n : scripts)
            if (n.script == null) Scene.err.println(n.name() + ": script class " + n.url + " was not loaded");
    }

    /** Whether a node still waits for its loader's loadFinished. */
    private static boolean waited() {
        for (List<SNode> w : waiting.values()) if (!w.isEmpty()) return true;
        return false;
    }

    /** The natives of NSCosmoClassLoader. */
    static Object loader(String m, Object self, Object[] a) throws ReflectiveOperationException {
        if (m.equals("fetchURL")) {
            URL base = (URL) Natives.member(NSCosmoClassLoader.class, "url").get(self);
            try {
                return Scene.bytes(new URL(base, (String) a[0]).openStream());
            } catch (IOException e) {
                throw new IllegalArgumentException("can't read " + a[0] + ": " + e.getMessage());
            }
        }
        List<SNode> w = waiting.get(a[1]);
        // a null class: the loader could not load it, and the node is left without a script
        SNode n = w != null && !w.isEmpty() ? w.remove(0) : null;
        if (n != null && a[0] != null) Scene.bind(n, (Script) ((Class<?>) a[0]).getDeclaredConstructor().newInstance());
        Natives.LOCK.notifyAll();
        return null;
    }
}
