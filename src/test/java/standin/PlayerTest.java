/*
 * Runs small worlds through the player, each in a fresh temporary codebase with its script classes
 * compiled into it, and compares printed output and error text with fixed strings. Input lines of
 * the form node.event value are sent as eventIns. The player prints each eventout a script sends
 * as node.event value and reports bad input on the error stream. The tests cover the loader modes,
 * routing, scripts that build nodes and routes, syntax refusal, a world change, an unloadable
 * class, field value forms, routing loops and unknown names.
 */
package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Worlds run through the player: their scripts load, run, send events along routes and use the browser. */
class PlayerTest {
    @TempDir
    Path dir;

    @Test
    void scriptsLoadWithTheDefaultAndTheIeLoader() throws IOException {
        // The #VRML header line is accepted without adding output.
        Codebase cb = new Codebase(dir).file("w.wrl", "#VRML V2.0 utf8\nDEF L Script { url \"L.class\" }\n")
            .compile("L", "public class L extends vrml.node.Script { public void initialize() {"
                + " vrml.Browser.print(getClass().getClassLoader().getClass().getSimpleName()); } }");
        // Without -loader, the player uses the same loader class as -loader default, while ie
        // picks another.
        assertEquals("CosmoClassLoader\n", cb.play("", "w.wrl"));
        assertEquals("IECosmoClassLoader\n", cb.play("", "-loader", "ie", "w.wrl"));
        assertEquals("CosmoClassLoader\n", cb.play("", "-loader", "default", "w.wrl"));
    }

    @Test
    void anEventOutIsRoutedToTheNextScript() throws IOException {
        Codebase cb = new Codebase(dir).file("w.wrl", "DEF A Script { url \"A.class\" eventIn SFFloat set eventOut SFFloat doubled }\n"
            + "DEF B Script { url [ \"B.class\" ] eventIn SFFloat got }\nROUTE A.doubled TO B.got\n")
            .compile("A", "import vrml.field.*; public class A extends vrml.node.Script { public void processEvent(vrml.Event e) {"
                + " ((SFFloat) getEventOut(\"doubled\")).setValue(((ConstSFFloat) e.getValue()).getValue() * 2); } }")
            .compile("B", "public class B extends vrml.node.Script { public void processEvent(vrml.Event e) {"
                + " vrml.Browser.print(\"B \" + e + \" \" + (e.getTimeStamp() > 0)); } }");
        // A.set 1.5 makes A send 3.0, which is echoed as A.doubled 3.0. The route delivers it to
        // B, whose event prints under B's own eventIn name, got, with a positive time stamp.
        assertEquals("A.doubled 3.0\nB got 3.0 true\n", cb.play("A.set 1.5\n", "w.wrl"));
    }

    @Test
    void aScriptMakesNodesRoutesThemAndSendsThemEvents() throws IOException {
        Codebase cb = new Codebase(dir).file("w.wrl", "DEF S Script { url \"S.class\" eventOut SFString out }\n")
            .compile("T", "import vrml.field.*; public class T extends vrml.node.Script { public void processEvent(vrml.Event e) {"
                + " ((SFString) getEventOut(\"said\")).setValue(\"T heard \" + ((ConstSFString) e.getValue()).getValue()); } }")
            .compile("S", "import vrml.*; import vrml.field.*; import vrml.node.Node;\n"
                + "public class S extends vrml.node.Script { public void initialize() { Browser b = getBrowser();\n"
                + " try { Node t = (Node) b.createVrmlFromString(\"DEF T Script { url \\\"T.class\\\" eventIn SFString say eventOut SFString said }\")[0];\n"
                + "  b.addRoute(this, \"out\", t, \"say\");\n"
                + "  ((SFString) t.getEventIn(\"say\")).setValue(\"direct\");\n"
                + "  Browser.print(t + \" \" + t.getType() + \" \" + ((ConstSFString) t.getEventOut(\"said\")).getValue());\n"
                + "  ((SFString) getEventOut(\"out\")).setValue(\"routed\");\n"
                + "  Browser.print(b.getName() + \" \" + b.getVersion() + \" \" + b.getCurrentSpeed() + \" \" + b.getWorldURL().endsWith(\"/w.wrl\"));\n"
                + " } catch (InvalidVRMLSyntaxException e) { Browser.print(\"syntax\"); } } }");
        // Setting T's eventIn directly runs T at once, so T.said appears before S's own prints.
        // S's out, set during initialize, is only sent after initialize returns, so S.out and the
        // routed T.said come after the browser line.
        assertEquals("T.said \"T heard direct\"\nDEF T Script Script T heard direct\nVRML browser stand-in 1.0 0.0 true\n"
            + "S.out \"routed\"\nT.said \"T heard routed\"\n", cb.play("", "w.wrl"));
    }

    @Test
    void createVrmlFromStringRefusesBadSyntax() throws IOException {
        Codebase cb = new Codebase(dir).file("w.wrl", "DEF S Script { url \"S.class\" }\n")
            .compile("S", "public class S extends vrml.node.Script { public void initialize() {"
                + " for (String s : new String[] {\"Transform {\", \"PROTO P [] { }\", \"Group { children USE X }\", \"Script { field SFLong f 1 }\"})"
                + "  try { getBrowser().createVrmlFromString(s); } catch (vrml.InvalidVRMLSyntaxException e) { vrml.Browser.print(\"refused\"); } } }");
        // All four strings raise InvalidVRMLSyntaxException: an unclosed node, a PROTO, a USE of a
        // name never defined, and the field type SFLong.
        assertEquals("refused\nrefused\nrefused\nrefused\n", cb.play("", "w.wrl"));
    }

    @Test
    void aWorldChangeLoadsTheChangedClass() throws IOException {
        // Each # becomes the version number, so every printed line shows which class file ran.
        String s = "public class S extends vrml.node.Script { public void initialize() { vrml.Browser.print(\"init #\"); }"
            + " public void shutdown() { vrml.Browser.print(\"shutdown #\"); }"
            + " public void processEvent(vrml.Event e) { vrml.Browser.print(\"asked #\");"
            + " try { getBrowser().loadURL(new String[] {\"w2.wrl\"}, null); } catch (vrml.InvalidVRMLSyntaxException x) { } } }";
        // Version 2 is compiled in its own directory and copied over S.class only when the player
        // first reads input, which is after version 1 has loaded.
        Codebase v2 = new Codebase(Files.createDirectory(dir.resolve("v2"))).compile("S", s.replace("#", "2"));
        Codebase cb = new Codebase(dir).file("w.wrl", "DEF S Script { url \"S.class\" eventIn SFTime go }")
            .file("w2.wrl", "DEF S2 Script { url \"S.class\" eventIn SFTime go }").compile("S", s.replace("#", "1"));
        // Codebase runs this on the first read of standard input.
        Runnable change = () -> {
            try {
                Files.copy(v2.dir.resolve("S.class"), dir.resolve("S.class"), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        };
        // Version 1 initializes with w.wrl, and the input S.go runs it, which loads w2.wrl.
        // Version 1 then shuts down, S2 loads the replaced class as version 2, and version 2 shuts
        // down when the run ends.
        assertEquals("init 1\nasked 1\nshutdown 1\ninit 2\nshutdown 2\n", cb.play("S.go 1\n", change, "w.wrl"));
        assertEquals("", cb.err);
    }

    @Test
    void aMissingClassLeavesItsNodeWithoutAScript() throws IOException {
        Codebase cb = new Codebase(dir).file("w.wrl", "DEF M Script { url \"sub/Missing.class\" eventIn SFBool x }\n"
            + "DEF P Script { url \"P.class\" eventIn SFBool x }")
            .compile("P", "public class P extends vrml.node.Script { public void processEvent(vrml.Event e) { vrml.Browser.print(e.toString()); } }");
        // No class file exists at sub/Missing.class, so the event sent to M produces no output,
        // while P prints its own event.
        assertEquals("x TRUE\n", cb.play("M.x TRUE\nP.x TRUE\n", "-loader", "ie", "w.wrl"));
        // The failed load is reported once, naming the node and its url, and the event sent to M
        // adds nothing to the error stream.
        assertEquals("M: script class sub/Missing.class was not loaded\n", cb.err);
    }

    @Test
    void valuesAreReadInEveryFormAndPrinted() throws IOException {
        // The world also checks a # comment, the comma after TRUE, and a nested Transform holding
        // the DEF N Shape that field n uses.
        Codebase cb = new Codebase(dir).file("w.wrl", "#VRML V2.0 utf8\nGroup { children [ Transform { translation 1 2 3 children DEF N Shape { } } ] }\n"
            + "DEF V Script { url \"V.class\" mustEvaluate FALSE # comment\n field SFInt32 i 0x1F field MFInt32 m 7 field SFBool b TRUE,\n"
            + " field SFString s \"a \\\"q\\\" \\\\\" field MFVec2f v [ 1 2, 3 4 ] field SFRotation r 0 1 0 1.5 field SFTime t 2\n"
            + " field SFImage img 2 1 2 0xFF00 0x0102 field SFNode n USE N field MFNode none [] field MFColor c [ ] }\n")
            .compile("V", "public class V extends vrml.node.Script { public void initialize() {"
                + " for (String f : new String[] {\"i\", \"m\", \"b\", \"s\", \"v\", \"r\", \"t\", \"img\", \"n\", \"none\", \"c\"})"
                + " vrml.Browser.print(getField(f).toString()); } }");
        // 0x1F reads as 31, a single MFInt32 value prints in brackets, and the escaped quotes and
        // backslash survive. The SFImage value 0x0102 prints as 0x102, USE N prints N's DEF name
        // and type, and the empty MFNode and MFColor print as [ ].
        assertEquals("31\n[ 7 ]\nTRUE\n\"a \\\"q\\\" \\\\\"\n[ 1.0 2.0, 3.0 4.0 ]\n0.0 1.0 0.0 1.5\n2.0\n2 1 2 0xFF00 0x102\n"
            + "DEF N Shape\n[ ]\n[ ]\n", cb.play("", "w.wrl"));
    }

    @Test
    void routesInALoopEndAfterOneRound() throws IOException {
        // X adds 1 to each SFInt32 it gets and sends the sum to out, and A and B both use it.
        String next = "import vrml.field.*; public class X extends vrml.node.Script { public void processEvent(vrml.Event e) {"
            + " ((SFInt32) getEventOut(\"out\")).setValue(((ConstSFInt32) e.getValue()).getValue() + 1); } }";
        Codebase cb = new Codebase(dir).compile("X", next).file("w.wrl", "DEF A Script { url \"X.class\" eventIn SFInt32 in eventOut SFInt32 out }\n"
            + "DEF B Script { url \"X.class\" eventIn SFInt32 in eventOut SFInt32 out }\nROUTE A.out TO B.in ROUTE B.out TO A.in\n");
        // Each input makes one round. A.in 0 sends A.out 1, then B.out 2, then A.out 3, and that
        // last value is not passed to B again. A.in 10 likewise gives 11, 12 and 13.
        assertEquals("A.out 1\nB.out 2\nA.out 3\nA.out 11\nB.out 12\nA.out 13\n", cb.play("A.in 0\nA.in 10\n", "w.wrl"));
    }

    @Test
    void unknownNamesAreRefused() throws IOException {
        Codebase cb = new Codebase(dir).file("w.wrl", "DEF U Script { url \"U.class\" eventIn SFInt32 in }\nDEF G Group { }\n")
            .compile("U", "import vrml.*; public class U extends vrml.node.Script { void t(Runnable r) {"
                + " try { r.run(); Browser.print(\"taken\"); } catch (IllegalArgumentException e) { Browser.print(e.getClass().getSimpleName()); } }"
                + " public void initialize() { t(() -> getField(\"nope\")); t(() -> getEventIn(\"nope\")); t(() -> getEventOut(\"in\"));"
                + " t(() -> getBrowser().addRoute(this, \"in\", this, \"in\")); } }");
        // Within initialize, an unknown field and an eventOut asked for by an eventIn name both
        // raise InvalidFieldException. An unknown eventIn raises InvalidEventInException, and a
        // route from an eventIn raises a plain IllegalArgumentException.
        assertEquals("InvalidFieldException\nInvalidEventInException\nInvalidFieldException\nIllegalArgumentException\n",
            cb.play("X.in 1\nU.out 1\nG.in 1\nU.in one\nU.in 1 2\n", "w.wrl"));
        // Each bad input line is reported on the error stream and skipped, and the player still
        // exits with 0. The bad lines are an unknown node, a wrong eventIn on U and on G, an
        // unparsable SFInt32 and an extra token.
        assertEquals("unknown node X\nU has no eventIn out\nG has no eventIn in\nbad value for U.in: bad SFInt32 value at one\n"
            + "bad value for U.in: unexpected 2\n", cb.err);
    }
}
