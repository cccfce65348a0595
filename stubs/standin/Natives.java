// Stand-in for the plug-in's native library, which can't be had here: every native method of a
// vrml class comes to call (the agent gives each one a body that does). It keeps a record of each
// field value, keyed by the identifier field of the Java objects on it, and makes the objects that
// only the native side makes through their private constructors.
package standin;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Natives {
    /** The EAI type codes, each type at its code less one. */
    static final List<String> CODES = Arrays.asList(("SFBool SFImage SFTime SFColor MFColor SFFloat MFFloat"
        + " SFInt32 MFInt32 SFNode MFNode SFRotation MFRotation SFString MFString SFVec2f MFVec2f SFVec3f MFVec3f").split(" "));

    /** A field value: its type and its elements; owner, name and kind when it is a node's event or field. */
    static final class Rec {
        final String type;
        final List<Object> v = new ArrayList<>();
        final long id = handle(this);
        Scene.SNode owner;
        String name, kind;
        final List<Object[]> advised = new ArrayList<>();

        Rec(String type) { this.type = type; }

        Rec copy() {
            Rec r = new Rec(type);
            for (Object e : v) r.v.add(copyOf(e));
            return r;
        }
    }

    /** An SFImage element. */
    static final class Img {
        final int w, h, c;
        final byte[] px;

        Img(int w, int h, int c, byte[] pixels) {
            this.w = w; this.h = h; this.c = c;
            px = new byte[w * h * c];
            if (px.length > 0 && (pixels == null || pixels.length < px.length))
                throw new IllegalArgumentException("an image of " + w + " x " + h + " x " + c + " needs " + px.length + " bytes");
            if (px.length > 0) System.arraycopy(pixels, 0, px, 0, px.length);
        }
    }

    static final Object LOCK = new Object();
    private static final Map<Long, Object> handles = new HashMap<>();
    private static long next = 1;
    private static final Map<String, Field> members = new HashMap<>();

    private Natives() { }

    static long handle(Object o) {
        synchronized (LOCK) {
            handles.put(next, o);
            return next++;
        }
    }

    public static Object call(String cls, String m, Object self, Object[] a) {
        if (m.equals("freeResources")) return null;
        synchronized (LOCK) {
            try {
                return dispatch(cls.substring(cls.lastIndexOf('.') + 1), cls, m, self, a);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Object dispatch(String simple, String cls, String m, Object self, Object[] a) throws ReflectiveOperationException {
        if (cls.startsWith("vrml.cosmo.")) {
            if (simple.equals("Browser")) return Scene.browser(m, a);
            if (simple.equals("FieldString")) return text(a[0]);
            return cosmo(m, rec(a[a.length - 1]), a);
        }
        if (cls.equals("vrml.Event")) return Scene.event(m, self);
        if (cls.equals("vrml.BaseNode") || cls.startsWith("vrml.node.") || cls.equals("vrml.external.Node"))
            return Scene.node(cls, m, self, a);
        if (cls.equals("vrml.NSCosmoClassLoader")) return Player.loader(m, self, a);
        if (m.startsWith("advise")) return Scene.advise(m, self, a);
        return field(m, self, a);
    }

    /** The static natives of vrml.cosmo.SF* and MF*: the field object comes last. */
    private static Object cosmo(String m, Rec r, Object[] a) {
        switch (m) {
        case "setValue":
            put(r, a);
            Scene.changed(r);
            return null;
        case "getValue":
            return mf(r.type) ? out(r) : copyOf(r.v.get(0));
        case "setIndexedValue":
            r.v.set(index(r, (Integer) a[0], false), elem(r.type, a[1]));
            Scene.changed(r);
            return null;
        case "getIndexedValue":
            return copyOf(r.v.get(index(r, (Integer) a[0], false)));
        case "getWidth": return img(r).w;
        case "getHeight": return img(r).h;
        case "getComponents": return img(r).c;
        case "getPixels": return img(r).px.clone();
        default: throw new UnsupportedOperationException(m);
        }
    }

    /** The natives of the field objects themselves, and of the EAI node events. */
    private static Object field(String m, Object self, Object[] a) throws ReflectiveOperationException {
        if (m.equals("construct") || m.equals("construct2")) {
            Rec r = new Rec(typeOf(self.getClass()));
            if (m.equals("construct2")) fill(r, a[0], a[0] == null ? 0 : Array.getLength(a[0]));
            else if (mf(r.type)) fill(r, a[1], (Integer) a[0]);
            else put(r, a);
            return r.id;
        }
        Rec r = rec(self);
        boolean external = self.getClass().getName().startsWith("vrml.external");
        switch (m) {
        case "clone": return make(self.getClass(), r.copy().id);
        case "getSize": return r.v.size();
        case "clear": r.v.clear(); break;
        case "delete": r.v.remove(index(r, (Integer) a[0], false)); break;
        case "addValue": case "addValue2": r.v.add(elem(r.type, a, 0)); break;
        case "insertValue": case "insertValue2": r.v.add(index(r, (Integer) a[0], true), elem(r.type, a, 1)); break;
        case "setValue": case "setValue1": case "setValue2":
            if (a.length == 1) put(r, a);
            else {
                r.v.clear();
                fill(r, a[1], (Integer) a[0]);
            }
            break;
        case "getValue1":
            float[] flat = (float[]) a[0];
            int w = width(r.type), k = 0;
            for (Object e : r.v) { System.arraycopy(e, 0, flat, k, w); k += w; }
            return null;
        case "set1Value": r.v.set(index(r, (Integer) a[0], false), elem(r.type, a, 1)); break;
        case "get1Value": return Scene.java((Scene.SNode) r.v.get(index(r, (Integer) a[0], false)), external);
        case "getValue":
            if (a.length == 1) {
                for (int i = 0; i < r.v.size(); i++) Array.set(a[0], i, Scene.java((Scene.SNode) r.v.get(i), false));
                return null;
            }
            if (!mf(r.type)) return Scene.java((Scene.SNode) r.v.get(0), external);
            vrml.external.Node[] nodes = new vrml.external.Node[r.v.size()];
            for (int i = 0; i < nodes.length; i++) nodes[i] = (vrml.external.Node) Scene.java((Scene.SNode) r.v.get(i), true);
            return nodes;
        default: throw new UnsupportedOperationException(m);
        }
        Scene.changed(r);
        return null;
    }

    /** The whole value from the call's arguments: an image, an MF value from an array, or an SF element. */
    private static void put(Rec r, Object[] a) {
        r.v.clear();
        if (r.type.equals("SFImage")) r.v.add(new Img((Integer) a[0], (Integer) a[1], (Integer) a[2], (byte[]) a[3]));
        else if (mf(r.type)) fill(r, a[0], Array.getLength(a[0]));
        else r.v.add(elem(r.type, a, 0));
    }

    static boolean mf(String type) { return type.startsWith("MF"); }

    /** Floats an element of a tuple type holds: 2, 3 or 4; 0 for the others. */
    static int width(String type) {
        switch (type.substring(2)) {
        case "Vec2f": return 2;
        case "Color": case "Vec3f": return 3;
        case "Rotation": return 4;
        default: return 0;
        }
    }

    /** The field type that a class stands for: SFColor for SFColor, ConstSFColor, EventInSFColor, EventOutSFColor. */
    static String typeOf(Class<?> c) {
        String n = c.getSimpleName();
        for (String p : new String[] {"Const", "EventIn", "EventOut"})
            if (n.startsWith(p)) return n.substring(p.length());
        return n;
    }

    private static int index(Rec r, int i, boolean insert) {
        if (i < 0 || i > r.v.size() || i == r.v.size() && !insert) throw new ArrayIndexOutOfBoundsException(i);
        return i;
    }

    private static Img img(Rec r) { return (Img) r.v.get(0); }

    /** An element made of one value: an array of floats for the tuple types, a node for SFNode and MFNode. */
    static Object elem(String type, Object value) {
        int w = width(type);
        if (w > 0) {
            float[] f = (float[]) value;
            if (f == null || f.length < w) throw new IllegalArgumentException(type + " needs " + w + " floats");
            return Arrays.copyOf(f, w);
        }
        return type.endsWith("Node") ? Scene.node(value) : value;
    }

    /** An element made of the call's arguments from index from on: one value, or the floats of a tuple. */
    private static Object elem(String type, Object[] a, int from) {
        int w = width(type);
        if (w == 0 || a[from] instanceof float[]) return elem(type, a[from]);
        float[] f = new float[w];
        for (int i = 0; i < w; i++) f[i] = (Float) a[from + i];
        return f;
    }

    /** Appends the elements of the first n entries of values: rows, flat floats (n / width elements) or scalars. */
    static void fill(Rec r, Object values, int n) {
        int w = width(r.type);
        if (values instanceof float[][]) for (int i = 0; i < n; i++) r.v.add(elem(r.type, ((float[][]) values)[i]));
        else if (w > 0) for (int i = 0; i + w <= n; i += w) r.v.add(Arrays.copyOfRange((float[]) values, i, i + w));
        else for (int i = 0; i < n; i++) r.v.add(elem(r.type, Array.get(values, i)));
    }

    /** The whole value of an MF record: float[rows][width] for tuples, else an array of the scalars. */
    private static Object out(Rec r) {
        if (width(r.type) > 0) {
            float[][] rows = new float[r.v.size()][];
            for (int i = 0; i < rows.length; i++) rows[i] = ((float[]) r.v.get(i)).clone();
            return rows;
        }
        String t = r.type.substring(2);
        Object arr = Array.newInstance(t.equals("Float") ? float.class : t.equals("Int32") ? int.class
            : t.equals("Time") ? double.class : String.class, r.v.size());
        for (int i = 0; i < r.v.size(); i++) Array.set(arr, i, r.v.get(i));
        return arr;
    }

    static Object copyOf(Object e) {
        if (e instanceof float[]) return ((float[]) e).clone();
        if (e instanceof Img) { Img i = (Img) e; return new Img(i.w, i.h, i.c, i.px); }
        return e;
    }

    /** A declared field of c or of a superclass, made accessible. */
    static Field member(Class<?> c, String name) {
        String key = c.getName() + "." + name;
        Field f = members.get(key);
        for (Class<?> k = c; f == null; k = k.getSuperclass()) {
            if (k == null) throw new IllegalArgumentException("no " + name + " in " + c.getName());
            try {
                f = k.getDeclaredField(name);
                f.setAccessible(true);
                members.put(key, f);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return f;
    }

    static long id(Object o) {
        try {
            return member(o.getClass(), "identifier").getLong(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void setId(Object o, long id) {
        try {
            member(o.getClass(), "identifier").setLong(o, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the stand-in keeps for an object, found by its identifier. */
    static Object of(Object o) {
        synchronized (LOCK) {
            return handles.get(id(o));
        }
    }

    static Rec rec(Object field) { return (Rec) of(field); }

    /**
     * An object that only the native side makes: through its private constructor (no argument, or
     * one int or float), or else its only one (vrml.external.Node), then given the identifier, and
     * the type code for an EventIn* or EventOut*.
     */
    static Object make(Class<?> c, long id) throws ReflectiveOperationException {
        Constructor<?>[] all = c.getDeclaredConstructors();
        for (Constructor<?> k : all) {
            Class<?>[] p = k.getParameterTypes();
            if (all.length > 1 && !Modifier.isPrivate(k.getModifiers()) || p.length > 1 || p.length == 1 && p[0] != int.class && p[0] != float.class)
                continue;
            k.setAccessible(true);
            Object o = p.length == 0 ? k.newInstance() : k.newInstance(p[0] == int.class ? (Object) 0 : (Object) 0f);
            setId(o, id);
            if (c.getName().startsWith("vrml.external.field.")) member(c, "type").setInt(o, CODES.indexOf(typeOf(c)) + 1);
            return o;
        }
        throw new IllegalArgumentException("no private constructor in " + c.getName());
    }

    /** FieldString.toString: VRML text of a field object, a node, an event or a browser. */
    static String text(Object o) {
        if (o instanceof vrml.Event) {
            Scene.EventRec e = (Scene.EventRec) of(o);
            return e.name + " " + text(e.value);
        }
        if (o instanceof vrml.Browser) return Scene.NAME + " " + Scene.VERSION;
        if (o instanceof vrml.BaseNode || o instanceof vrml.external.Node) return elemText(Scene.node(o));
        return text(rec(o));
    }

    static String text(Rec r) {
        if (!mf(r.type)) return elemText(r.v.get(0));
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < r.v.size(); i++) b.append(i == 0 ? " " : ", ").append(elemText(r.v.get(i)));
        return b.append(" ]").toString();
    }

    private static String elemText(Object e) {
        if (e == null) return "NULL";
        if (e instanceof Boolean) return (Boolean) e ? "TRUE" : "FALSE";
        if (e instanceof String) return '"' + ((String) e).replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        if (e instanceof Scene.SNode) {
            Scene.SNode n = (Scene.SNode) e;
            return n.def == null ? n.type : "DEF " + n.def + " " + n.type;
        }
        StringBuilder b = new StringBuilder();
        if (e instanceof float[]) {
            for (float f : (float[]) e) b.append(b.length() == 0 ? "" : " ").append(f);
            return b.toString();
        }
        if (e instanceof Img) {
            Img i = (Img) e;
            b.append(i.w).append(' ').append(i.h).append(' ').append(i.c);
            for (int p = 0; p < i.w * i.h; p++) {
                int pixel = 0;
                for (int k = 0; k < i.c; k++) pixel = pixel << 8 | i.px[p * i.c + k] & 0xFF;
                b.append(" 0x").append(Integer.toHexString(pixel).toUpperCase());
            }
            return b.toString();
        }
        return String.valueOf(e);
    }
}
