/*
 * Exercises the vrml.field classes directly in the test JVM. The tests cover setting and reading
 * SFColor, editing MFVec3f through flat and nested arrays, counts of leading entries for MFString
 * and MFFloat, SFImage copies, node fields with null entries, clone independence, and out-of-range
 * indexes.
 */
package vrml.field;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import vrml.BaseNode;
import vrml.node.Script;

/** Field values as a script reads and writes them, with the natives bound to the stand-in. */
class FieldValuesTest {
    /**
     * A bare Script subclass gives the node fields a concrete node, whose type reads as Script.
     */
    static class Probe extends Script { }

    @Test
    void colorIsSetReadAndCopied() {
        SFColor c = new SFColor();
        c.setValue(0.25f, 0.5f, 0.75f);
        assertEquals(0.25f, c.getRed());
        assertEquals(0.5f, c.getGreen());
        assertEquals(0.75f, c.getBlue());
        c.setValue(new ConstSFColor(1, 0, 1));
        assertEquals("1.0 0.0 1.0", c.toString());
    }

    @Test
    void vectorListEditsInPlace() {
        // Seven floats make two whole vectors, so the trailing 7 is not taken.
        MFVec3f v = new MFVec3f(new float[] {1, 2, 3, 4, 5, 6, 7});
        assertEquals(2, v.getSize());
        v.addValue(7, 8, 9);
        v.insertValue(0, new SFVec3f(-1, -2, -3));
        // After addValue and insertValue, the list is -1 -2 -3, 1 2 3, 4 5 6, 7 8 9. delete(1)
        // drops 1 2 3, and set1Value(1) then replaces 4 5 6 with 0 0 1.
        v.delete(1);
        v.set1Value(1, 0, 0, 1);
        float[] one = new float[3];
        v.get1Value(2, one);
        assertArrayEquals(new float[] {7, 8, 9}, one);
        float[] flat = new float[9];
        v.getValue(flat);
        assertArrayEquals(new float[] {-1, -2, -3, 0, 0, 1, 7, 8, 9}, flat);
        assertEquals("[ -1.0 -2.0 -3.0, 0.0 0.0 1.0, 7.0 8.0 9.0 ]", v.toString());
        MFVec3f rows = new MFVec3f(new float[][] {{1, 1, 1}});
        // setValue replaces the whole list, so two rows take the place of the single one.
        rows.setValue(new ConstMFVec3f(new float[][] {{2, 2, 2}, {3, 3, 3}}));
        float[][] back = new float[2][3];
        rows.getValue(back);
        assertArrayEquals(new float[] {3, 3, 3}, back[1]);
        rows.clear();
        assertEquals("[ ]", rows.toString());
    }

    @Test
    void scalarListTakesTheFirstEntries() {
        MFString s = new MFString();
        // Count 2 takes only a and b", so c is ignored and d becomes the third entry.
        s.setValue(2, new String[] {"a", "b\"", "c"});
        s.addValue(new SFString("d"));
        String[] out = new String[3];
        s.getValue(out);
        assertArrayEquals(new String[] {"a", "b\"", "d"}, out);
        // toString escapes the inner quote with a backslash.
        assertEquals("[ \"a\", \"b\\\"\", \"d\" ]", s.toString());
        // Count 2 keeps 1.5 and 2.5, leaving out 3.5.
        MFFloat f = new MFFloat(2, new float[] {1.5f, 2.5f, 3.5f});
        f.set1Value(0, new ConstSFFloat(9));
        assertEquals(9f, f.get1Value(0));
        assertEquals("[ 9.0, 2.5 ]", f.toString());
    }

    @Test
    void imageOfThreeComponentsCopies() {
        byte[] px = {1, 2, 3, 4, 5, 6};
        SFImage img = new SFImage();
        img.setValue(new ConstSFImage(2, 1, 3, px));
        assertEquals(3, img.getComponents());
        byte[] back = new byte[6];
        img.getPixels(back);
        assertArrayEquals(px, back);
        // With three components, each pixel packs its three bytes into one number: 1, 2, 3 gives
        // 0x10203, and 4, 5, 6 gives 0x40506.
        assertEquals("2 1 3 0x10203 0x40506", img.toString());
        SFImage copy = new SFImage();
        copy.setValue(img);
        assertEquals(img.toString(), copy.toString());
    }

    @Test
    void nodeFieldsHoldNodes() {
        Probe probe = new Probe();
        // Null entries are allowed and print as NULL.
        MFNode nodes = new MFNode(new BaseNode[] {probe, null});
        nodes.addValue(new SFNode(probe));
        BaseNode first = nodes.get1Value(0);
        assertEquals("Script", first.getType());
        // The node added through an SFNode is the same object as entry 0.
        assertSame(first, nodes.get1Value(2));
        assertNull(nodes.get1Value(1));
        BaseNode[] all = new BaseNode[3];
        // Count 3 copies all three references into all.
        new ConstMFNode(all.length, new BaseNode[] {probe, probe, probe}).getValue(all);
        assertSame(first, all[2]);
        SFNode one = new SFNode();
        one.setValue(new ConstSFNode(probe));
        assertSame(first, one.getValue());
        assertEquals("[ Script, NULL, Script ]", nodes.toString());
    }

    @Test
    void cloneIsIndependent() {
        MFInt32 a = new MFInt32(new int[] {1, 2});
        // clone copies the values, so the later change to a leaves b at [ 1, 2 ].
        MFInt32 b = (MFInt32) a.clone();
        a.set1Value(0, 5);
        assertNotSame(a, b);
        assertEquals("[ 1, 2 ]", b.toString());
        assertEquals("TRUE", new ConstSFBool(true).toString());
    }

    @Test
    void indexOutOfRangeThrows() {
        MFRotation r = new MFRotation(new float[][] {{0, 1, 0, 3.14f}});
        // With one rotation, reading index 1 and inserting at index 2 are out of range. So are a
        // negative index and setting index 0 of an empty MFTime.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> r.get1Value(1, new float[4]));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> r.delete(-1));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> r.insertValue(2, 0, 0, 1, 0));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new MFTime().set1Value(0, 1.0));
    }
}
