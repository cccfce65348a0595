// The VRML browser stand-in's world: its nodes, routes and scripts, the events between them, and
// the natives of nodes, events and the browser (vrml.cosmo.Browser) for scripts and applets. It
// renders nothing; what is sent, printed or described is written as a line on the output.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.Natives.Rec;
import vrml.external.field.EventOut;
import vrml.external.field.EventOutObserver;
import vrml.node.Script;

final class Scene {
    static final String NAME = "VRML browser stand-in", VERSION = "1.0";

    /** A node; for a Script node also its interface, its url and the script bound to it. */
    static final class SNode {
        final long id = Natives.handle(this);
        final String def, type;
        final Map<String, Rec> iface = new LinkedHashMap<>();
        final List<SNode> kids = new ArrayList<>();
        final Set<Rec> written = new LinkedHashSet<>();
        String url;
        Script script;
        Object jnode, enode;

        SNode(String def, String type) {
            this.def = def;
            this.type = type;
        }

        String name() { return def != null ? def : type; }
    }

    static final class Route {
        final SNode from, to;
        final String out, in;

        Route(SNode from, String out, SNode to, String in) {
            this.from = from; this.out = out; this.to = to; this.in = in;
        }
    }

    static final class EventRec {
        final String name;
        final Rec value;
        final double time;

        EventRec(String name, Rec value, double time) {
            this.name = name; this.value = value; this.time = time;
        }
    }

    static PrintStream out = System.out, err = System.err;
    static List<SNode> loading = new ArrayList<>();
    private static long start = System.nanoTime();
    private static String worldUrl;
    private static List<SNode> world = new ArrayList<>();
    private static Map<String, SNode> defs = new HashMap<>();
    private static final List<Route> routes = new ArrayList<>();
    private static final List<SNode> live = new ArrayList<>();
    private static final Set<Route> used = new HashSet<>();
    private static int depth;
    private static Runnable pending;
    private static Object browser;
    private static Method fire;

    private Scene() { }

    /** A new browser session writing to out and err. */
    static void reset(PrintStream o, PrintStream e) {
        out = o;
        err = e;
        start = System.nanoTime();
        world = new ArrayList<>();
        defs = new HashMap<>();
        routes.clear();
        live.clear();
        depth = 0;
        pending = null;
    }

    static double now() { return (System.nanoTime() - start) / 1e9; }

    static void changed(Rec r) {
        if (r.owner == null) return;
        if (r.kind.equals("eventOut")) r.owner.written.add(r);
        else if (r.kind.equals("eventIn")) deliver(r.owner, r.name, r);
    }

    /** An event to a node: a Script runs it; other nodes, and Scripts without a class, end it. */
    static void deliver(SNode to, String in, Rec value) {
        Rec decl = to.iface.get(in);
        // Events to a node that is not a Script end here, so a set_translation sent to a Transform
        // changes nothing. A VRML97 browser would apply the eventIn to that node's field and may
        // send the matching eventOut.
        if (to.script == null || decl == null || !decl.kind.equals("eventIn")) return;
        vrml.Event e;
        try {
            e = (vrml.Event) Natives.make(vrml.Event.class, Natives.handle(new EventRec(in, value.copy(), now())));
        } catch (ReflectiveOperationException x) {
            throw new IllegalStateException(x);
        }
        call(to, () -> {
            to.script.processEvents(1, new vrml.Event[] {e});
            to.script.eventsProcessed();
        });
    }

    /** Runs a call into a script, then sends the eventOuts it wrote; a world change waits for the outermost call. */
    static void call(SNode n, Runnable r) {
        if (depth++ == 0) used.clear();
        try {
            r.run();
        } catch (RuntimeException e) {
            err.println(n.name() + ": " + e);
        }
        while (!n.written.isEmpty()) {
            Rec w = n.written.iterator().next();
            n.written.remove(w);
            send(n, w);
        }
        if (--depth == 0 && pending != null) {
            Runnable p = pending;
            pending = null;
            p.run();
        }
    }

    private static void send(SNode n, Rec r) {
        out.println(n.name() + "." + r.name + " " + Natives.text(r));
        double t = now();
        for (Route route : new ArrayList<>(routes))
            if (route.from == n && route.out.equals(r.name) && used.add(route)) deliver(route.to, route.in, r);
        for (Object[] o : new ArrayList<>(r.advised)) {
            if (o.length == 3) ((EventOutObserver) o[0]).callback((EventOut) o[1], t, o[2]);
            else try {
                if (fire == null) {
                    fire = EventOut.class.getDeclaredMethod("fireObserver", int.class, double.class);
                    fire.setAccessible(true);
                }
                fire.invoke(null, o[0], t);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static Object advise(String m, Object self, Object[] a) {
        Rec r = Natives.rec(self);
        r.advised.add(m.equals("adviseNativeIE") ? new Object[] {a[0]} : new Object[] {a[0], self, a[1]});
        return null;
    }

    static Route route(SNode from, String out, SNode to, String in) {
        check(from, out, "eventOut");
        check(to, in, "eventIn");
        return new Route(from, out, to, in);
    }

    private static void check(SNode n, String name, String kind) {
        Rec r = n.iface.get(name);
        // Only a Script node's interface is checked. A route naming any event on any other node
        // type is accepted, where a VRML97 browser knows the fields and events of each built-in
        // node.
        if (n.type.equals("Script") && (r == null || !r.kind.equals(kind)))
            throw new IllegalArgumentException(n.name() + " has no " + kind + " " + name);
    }

    static void bind(SNode n, Script s) {
        n.script = s;
        Natives.setId(s, n.id);
        live.add(n);
    }

    /** The node that a Java node object stands for; a Script the browser did not make becomes known here. */
    static SNode node(Object o) {
        if (o == null) return null;
        Object k = Natives.of(o);
        if (k instanceof SNode) return (SNode) k;
        if (!(o instanceof Script)) throw new IllegalArgumentException("not a node of this browser");
        SNode n = new SNode(null, "Script");
        Natives.setId(o, n.id);
        return n;
    }

    /** The Java object of a node: a vrml.node.Node for scripts, a vrml.external.Node for applets. */
    static Object java(SNode n, boolean external) throws ReflectiveOperationException {
        if (n == null) return null;
        if (external) return n.enode != null ? n.enode : (n.enode = Natives.make(vrml.external.Node.class, n.id));
        return n.jnode != null ? n.jnode : (n.jnode = Natives.make(vrml.node.Node.class, n.id));
    }

    /** The natives of vrml.Event. */
    static Object event(String m, Object self) throws ReflectiveOperationException {
        EventRec e = (EventRec) Natives.of(self);
        switch (m) {
        case "getName": return e.name;
        case "getTimeStamp": return e.time;
        case "getValue": return Natives.make(Class.forName("vrml.field.Const" + e.value.type), e.value.id);
        default: return Natives.make(vrml.Event.class, Natives.handle(new EventRec(e.name, e.value.copy(), e.time)));
        }
    }

    /** The natives of vrml.BaseNode, vrml.node.Script, vrml.node.Node and vrml.external.Node. */
    static Object node(String cls, String m, Object self, Object[] a) throws ReflectiveOperationException {
        switch (m) {
        case "objectReady": bind(loading.get((Integer) a[0]), (Script) self); return null;
        case "getType": return node(self).type;
        case "getBrowser": return browser != null ? browser : (browser = Natives.make(vrml.Browser.class, Natives.handle(NAME)));
        default:
        }
        String name = (String) a[0], kind = m.equals("getEventIn") ? "eventIn" : m.equals("getEventOut") ? "eventOut" : "field";
        boolean external = cls.equals("vrml.external.Node");
        Rec r = node(self).iface.get(name);
        if (r == null || !r.kind.equals(kind)) {
            if (external) throw kind.equals("eventIn") ? new vrml.external.exception.InvalidEventInException(name)
                : new vrml.external.exception.InvalidEventOutException(name);
            throw kind.equals("eventIn") ? new vrml.InvalidEventInException(name) : new vrml.InvalidFieldException(name);
        }
        String c = external ? "vrml.external.field.Event" + (kind.equals("eventIn") ? "In" : "Out")
            : cls.equals("vrml.node.Node") && kind.equals("eventOut") ? "vrml.field.Const" : "vrml.field.";
        return Natives.make(Class.forName(c + r.type), r.id);
    }

    /** The natives of vrml.cosmo.Browser; the browser object asking (the cip) comes last. */
    static Object browser(String m, Object[] a) throws ReflectiveOperationException {
        boolean external = a.length > 0 && a[a.length - 1] instanceof vrml.external.Browser;
        switch (m) {
        case "printConsole": out.println(a[0]); return null;
        case "getBrowserType": return false;
        case "getName": return NAME;
        case "getVersion": return VERSION;
        case "getCurrentSpeed": case "getCurrentFrameRate": return 0f;
        case "getWorldURL": return worldUrl;
        case "setDescription": out.println("description: " + a[0]); return null;
        case "getNode":
            if (!defs.containsKey(a[0])) throw new vrml.external.exception.InvalidNodeException((String) a[0]);
            return java(defs.get(a[0]), true);
        case "addRoute":
            routes.add(route(node(a[0]), (String) a[1], node(a[2]), (String) a[3]));
            return null;
        case "deleteRoute":
            Route gone = route(node(a[0]), (String) a[1], node(a[2]), (String) a[3]);
            routes.removeIf(r -> r.from == gone.from && r.out.equals(gone.out) && r.to == gone.to && r.in.equals(gone.in));
            return null;
        case "replaceWorld":
            List<SNode> nodes = new ArrayList<>();
            for (Object n : (Object[]) a[0]) nodes.add(node(n));
            request(nodes, new ArrayList<Route>(), worldUrl);
            return null;
        case "loadURL":
            // Only the first URL is used and the parameter array is ignored. A VRML97 browser
            // tries the URLs in order until one loads, and reads parameters such as a target
            // frame.
            String url = resolve(((String[]) a[0])[0]);
            Parser p = parse(read(url), external);
            request(p.top, p.routes, url);
            return null;
        case "createVrmlFromString":
            p = parse((String) a[0], external);
            Object nodes2 = Array.newInstance(external ? vrml.external.Node.class : vrml.node.Node.class, p.top.size());
            for (int i = 0; i < p.top.size(); i++) Array.set(nodes2, i, java(p.top.get(i), external));
            add(p, codebase(worldUrl));
            return nodes2;
        case "createVrmlFromURL":
            // As with loadURL, only the first URL is tried here, and a failure to read it throws
            // at once instead of falling back to the next URL.
            url = resolve(((String[]) a[0])[0]);
            p = parse(read(url), external);
            add(p, codebase(url));
            Rec r = new Rec("MFNode");
            r.v.addAll(p.top);
            deliver(node(a[1]), (String) a[2], r);
            return null;
        default: throw new UnsupportedOperationException(m);
        }
    }

    private static Parser parse(String text, boolean external) {
        try {
            return Parser.scene(text);
        } catch (Parser.Bad e) {
            if (external) throw new vrml.external.exception.InvalidVrmlException(e.getMessage());
            throw Scene.<RuntimeException>sneaky(new vrml.InvalidVRMLSyntaxException(e.getMessage()));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }

    /** Nodes made while the world runs: their routes join the world's and their scripts start. */
    private static void add(Parser p, String codebase) {
        routes.addAll(p.routes);
        load(scripts(all(p.top)), codebase, false);
    }

    private static Set<SNode> all(List<SNode> top) {
        Set<SNode> all = new LinkedHashSet<>();
        List<SNode> todo = new ArrayList<>(top);
        while (!todo.isEmpty()) {
            SNode n = todo.remove(0);
            if (all.add(n)) todo.addAll(0, n.kids);
        }
        return all;
    }

    private static List<SNode> scripts(Set<SNode> nodes) {
        List<SNode> s = new ArrayList<>();
        for (SNode n : nodes) if (n.type.equals("Script") && n.script == null) s.add(n);
        return s;
    }

    private static void load(List<SNode> scripts, String codebase, boolean discard) {
        Player.load(scripts, codebase, discard);
        List<SNode> w = world;
        for (SNode n : scripts) {
            if (n.script == null || world != w) continue;
            call(n, n.script::initialize);
        }
    }

    /** A world change: at once, or when the outermost call into a script returns. */
    private static void request(List<SNode> top, List<Route> added, String url) {
        if (depth > 0) pending = () -> change(top, added, url);
        else change(top, added, url);
    }

    private static void change(List<SNode> top, List<Route> added, String url) {
        Set<SNode> all = all(top);
        for (SNode n : new ArrayList<>(live)) {
            if (all.contains(n)) continue;
            live.remove(n);
            call(n, n.script::shutdown);
        }
        routes.removeIf(r -> !all.contains(r.from) || !all.contains(r.to));
        routes.addAll(added);
        world = top;
        worldUrl = url;
        defs = new HashMap<>();
        for (SNode n : all) if (n.def != null) defs.put(n.def, n);
        load(scripts(all), codebase(url), true);
    }

    /** Opens the world file at url (a file:// URL). */
    static void open(String url) throws IOException {
        Parser p = Parser.scene(read(url));
        change(p.top, p.routes, url);
    }

    /** A line of the player's input: NODE.eventIn VALUE. */
    static void input(String line) {
        if (line.isEmpty()) return;
        String[] parts = line.split("\\s+", 2), target = parts[0].split("\\.", 2);
        SNode n = defs.get(target[0]);
        Rec decl = n == null || target.length < 2 ? null : n.iface.get(target[1]);
        if (n == null) err.println("unknown node " + target[0]);
        else if (decl == null || !decl.kind.equals("eventIn")) err.println(n.name() + " has no eventIn " + (target.length < 2 ? "" : target[1]));
        else try {
            Parser p = new Parser(parts.length < 2 ? "" : parts[1], defs);
            Rec r = new Rec(decl.type);
            r.v.addAll(p.value(decl.type));
            p.end();
            deliver(n, decl.name, r);
        } catch (Parser.Bad e) {
            err.println("bad value for " + n.name() + "." + decl.name + ": " + e.getMessage());
        }
    }

    /** The end of the session: each script is shut down. */
    static void shutdown() {
        for (SNode n : new ArrayList<>(live)) {
            call(n, n.script::shutdown);
        }
        live.clear();
    }

    /** A URL relative to the world's; a file URL as file:// and its absolute path. */
    private static String resolve(String url) {
        try {
            URL u = new URL(new URL(worldUrl), url);
            return u.getProtocol().equals("file") ? "file://" + u.getPath() : u.toString();
        } catch (IOException e) {
            throw new IllegalArgumentException(url + ": " + e.getMessage());
        }
    }

    static String codebase(String url) { return url.substring(0, url.lastIndexOf('/') + 1); }

    private static String read(String url) {
        try {
            return new String(bytes(new URL(url).openStream()), "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException("can't read " + url + ": " + e.getMessage());
        }
    }

    static byte[] bytes(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return b.toByteArray();
        } finally {
            in.close();
        }
    }
}
