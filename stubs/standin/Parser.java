// The VRML browser stand-in's reader of the VRML97 subset it knows: nodes with DEF and USE,
// ROUTEs, Script nodes with their interfaces, values of the field types; other nodes' fields are
// read over and not kept, but the nodes nested in them are.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Natives.Img;
import standin.Natives.Rec;
import standin.Scene.SNode;

/**
 * Reads VRML text from one position in the string: next splits it into tokens, peek reads one
 * ahead and rewinds, and node, route and value build SNode trees, Scene routes and field elements.
 * Each DEF name goes into a map that USE and ROUTE look up, and scene reads a whole file into top
 * and routes.
 */
final class Parser {
    /** A syntax error. */
    static final class Bad extends RuntimeException {
        Bad(String message) { super(message); }
    }

    private final String s;
    private int p;
    private final Map<String, SNode> defs;
    final List<SNode> top = new ArrayList<>();
    final List<Scene.Route> routes = new ArrayList<>();

    Parser(String text, Map<String, SNode> names) {
        s = text;
        defs = new HashMap<>(names);
    }

    /** Reads the nodes and routes of a whole scene. */
    static Parser scene(String text) {
        Parser q = new Parser(text, new HashMap<String, SNode>());
        for (String t; (t = q.peek()) != null; ) {
            if (t.equals("ROUTE")) {
                q.next();
                q.route();
            } else q.top.add(q.node());
        }
        return q;
    }

    void end() {
        if (peek() != null) throw new Bad("unexpected " + peek());
    }

    private String peek() {
        int at = p;
        String t = next();
        p = at;
        return t;
    }

    /** The next token: { } [ ], a string (its text after a leading "), or a word; null at the end. */
    private String next() {
        while (p < s.length()) {
            char c = s.charAt(p);
            if (c == '#') while (p < s.length() && s.charAt(p) != '\n') p++;
            else if (Character.isWhitespace(c) || c == ',') p++;
            else break;
        }
        if (p >= s.length()) return null;
        char c = s.charAt(p);
        if ("{}[]".indexOf(c) >= 0) {
            p++;
            return String.valueOf(c);
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder("\"");
            for (p++; p < s.length(); p++) {
                c = s.charAt(p);
                if (c == '"') {
                    p++;
                    return b.toString();
                }
                if (c == '\\' && p + 1 < s.length()) c = s.charAt(++p);
                b.append(c);
            }
            throw new Bad("unterminated string");
        }
        int from = p;
        while (p < s.length() && !Character.isWhitespace(s.charAt(p)) && ",#{}[]\"".indexOf(s.charAt(p)) < 0) p++;
        return s.substring(from, p);
    }

    private String word() {
        String t = next();
        if (t == null || t.startsWith("\"") || "{}[]".contains(t)) throw new Bad(t == null ? "unexpected end" : "unexpected " + t);
        return t;
    }

    private void expect(String t) {
        String n = next();
        if (!t.equals(n)) throw new Bad("expected " + t + (n == null ? " at the end" : " at " + n));
    }

    SNode node() {
        String type = word();
        if (type.equals("USE")) {
            String name = word();
            if (!defs.containsKey(name)) throw new Bad("USE of unknown " + name);
            return defs.get(name);
        }
        String def = null;
        if (type.equals("DEF")) {
            def = word();
            type = word();
        }
        // Any word is taken as a node type without a check that VRML97 defines it. PROTO and
        // EXTERNPROTO declarations are not read: their name comes where the { is expected, so they
        // end in Bad.
        SNode n = new SNode(def, type);
        if (n.def != null) defs.put(n.def, n);
        expect("{");
        for (String t; !"}".equals(t = peek()); ) {
            if (t == null) throw new Bad("unbalanced {");
            String f = word();
            if (f.equals("ROUTE")) route();
            else if (n.type.equals("Script")) scriptField(n, f);
            else skipValue(n);
        }
        next();
        return n;
    }

    private void scriptField(SNode n, String f) {
        switch (f) {
        case "url":
            List<Object> urls = value("MFString");
            n.url = urls.isEmpty() ? null : (String) urls.get(0);
            break;
        case "directOutput": case "mustEvaluate":
            value("SFBool");
            break;
        case "eventIn": case "eventOut": case "field":
            String type = word();
            if (!Natives.CODES.contains(type) && !type.equals("MFTime")) throw new Bad("unknown field type " + type);
            Rec r = new Rec(type);
            r.owner = n;
            r.name = word();
            r.kind = f;
            if (f.equals("field")) r.v.addAll(value(type));
            else if (!Natives.mf(type)) r.v.add(initial(type));
            n.iface.put(r.name, r);
            break;
        default:
            throw new Bad("Script has no " + f);
        }
    }

    /** The value of an SF event before anything is sent. */
    private static Object initial(String type) {
        switch (type) {
        case "SFBool": return false;
        case "SFInt32": return 0;
        case "SFFloat": return 0f;
        case "SFTime": return 0.0;
        case "SFString": return "";
        case "SFNode": return null;
        case "SFImage": return new Img(0, 0, 0, null);
        default: return new float[Natives.width(type)];
        }
    }

    private static boolean scalar(String t) {
        char c = t.charAt(0);
        return c == '"' || Character.isDigit(c) || c == '-' || c == '+' || c == '.'
            || t.equals("TRUE") || t.equals("FALSE") || t.equals("NULL");
    }

    /** Reads over a field value of a node that is not a Script, keeping the nodes in it. */
    private void skipValue(SNode n) {
        String t = peek();
        if (t == null) throw new Bad("unexpected end");
        if (t.equals("[")) {
            next();
            while (!"]".equals(t = peek())) {
                if (t == null) throw new Bad("unbalanced [");
                if (scalar(t)) next();
                else if (t.equals("ROUTE")) {
                    next();
                    route();
                } else n.kids.add(node());
            }
            next();
        } else if (scalar(t)) {
            while ((t = peek()) != null && scalar(t)) next();
        } else n.kids.add(node());
    }

    private void route() {
        String[] from = word().split("\\.", 2);
        expect("TO");
        String[] to = word().split("\\.", 2);
        if (from.length < 2 || to.length < 2) throw new Bad("ROUTE needs NODE.event TO NODE.event");
        if (!defs.containsKey(from[0]) || !defs.containsKey(to[0])) throw new Bad("ROUTE names an unknown node");
        try {
            routes.add(Scene.route(defs.get(from[0]), from[1], defs.get(to[0]), to[1]));
        } catch (IllegalArgumentException e) {
            throw new Bad(e.getMessage());
        }
    }

    /** The elements of a value of the type: one for SF, any number in [ ] for MF. */
    List<Object> value(String type) {
        List<Object> v = new ArrayList<>();
        if (Natives.mf(type) && "[".equals(peek())) {
            next();
            for (String t; !"]".equals(t = peek()); ) {
                if (t == null) throw new Bad("unbalanced [");
                v.add(single(type));
            }
            next();
        } else v.add(single(type));
        return v;
    }

    private Object single(String type) {
        String t = type.substring(2);
        if (t.equals("Node")) {
            if (!"NULL".equals(peek())) return node();
            next();
            return null;
        }
        String w = next();
        try {
            switch (t) {
            case "Bool":
                if (!w.equals("TRUE") && !w.equals("FALSE")) throw new Bad("TRUE or FALSE expected at " + w);
                return w.equals("TRUE");
            case "String":
                if (!w.startsWith("\"")) throw new Bad("string expected at " + w);
                return w.substring(1);
            // Long.decode takes the decimal and 0x hexadecimal forms VRML97 has, but also reads a
            // leading 0 as octal (010 gives 8) and accepts a leading #. The cast keeps only the
            // low 32 bits, so 0xFFFFFFFF gives -1.
            case "Int32": return (int) (long) Long.decode(w);
            case "Float": return Float.parseFloat(w);
            case "Time": return Double.parseDouble(w);
            case "Image":
                int width = Integer.parseInt(w), height = Integer.parseInt(next()), c = Integer.parseInt(next());
                byte[] px = new byte[width * height * c];
                for (int i = 0; i < width * height; i++) {
                    long pixel = Long.decode(next());
                    for (int k = 0; k < c; k++) px[i * c + k] = (byte) (pixel >> 8 * (c - 1 - k));
                }
                return new Img(width, height, c, px);
            default:
                float[] f = new float[Natives.width(type)];
                f[0] = Float.parseFloat(w);
                for (int i = 1; i < f.length; i++) f[i] = Float.parseFloat(next());
                return f;
            }
        } catch (NumberFormatException | NullPointerException e) {
            throw new Bad("bad " + type + " value" + (w == null ? "" : " at " + w));
        }
    }
}
