/*
 * Tests the external interface by having the player start Probe as an applet whose init runs a
 * lambda stored by the test, so every call and assertion happens inside the player's run. Before
 * each test, a fresh temporary codebase gets a world with group G and script S, plus S's compiled
 * class. The tests check the browser's answers, the exceptions raised for unknown names, the
 * printed output, and the observer callbacks collected in local lists.
 */
package standin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.Applet;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import vrml.external.Browser;
import vrml.external.Node;
import vrml.external.exception.InvalidEventInException;
import vrml.external.exception.InvalidEventOutException;
import vrml.external.exception.InvalidNodeException;
import vrml.external.exception.InvalidVrmlException;
import vrml.external.field.EventInMFNode;
import vrml.external.field.EventInSFInt32;
import vrml.external.field.EventOut;
import vrml.external.field.EventOutMFString;
import vrml.external.field.EventOutSFInt32;
import vrml.external.field.EventOutSFNode;

/** An applet started by the player drives the world through the External Authoring Interface. */
class EaiTest {
    /** The applet the player starts: its init runs the test's job. */
    public static class Probe extends Applet {
        /**
         * This is static because the player makes the Probe itself from its class name, and play
         * assigns it just before each run.
         */
        static Consumer<Applet> job;

        public void init() {
            job.accept(this);
        }
    }

    @TempDir
    Path dir;
    Codebase cb;

    @BeforeEach
    void world() throws IOException {
        // S branches on the event name. For nodes, it sends element 0 of the MFNode to first. Any
        // other event is read as an SFInt32 v, which sends 2v to twice and the strings n plus v,
        // then end, to words.
        cb = new Codebase(dir).file("w.wrl", "DEF G Group { }\nDEF S Script { url \"S.class\" eventIn SFInt32 set eventIn MFNode nodes\n"
            + " eventOut SFInt32 twice eventOut MFString words eventOut SFNode first }\n")
            .compile("S", "import vrml.field.*; public class S extends vrml.node.Script { public void processEvent(vrml.Event e) {\n"
                + " if (e.getName().equals(\"nodes\")) { ((SFNode) getEventOut(\"first\")).setValue(((ConstMFNode) e.getValue()).get1Value(0)); return; }\n"
                + " int v = ((ConstSFInt32) e.getValue()).getValue(); ((SFInt32) getEventOut(\"twice\")).setValue(2 * v);\n"
                + " ((MFString) getEventOut(\"words\")).setValue(new String[] {\"n\" + v, \"end\"}); } }");
    }

    /**
     * Runs the player on w.wrl with Probe named after it, so Probe's init runs job once inside
     * that run.
     */
    private String play(String input, Consumer<Applet> job) throws IOException {
        Probe.job = job;
        return cb.play(input, "w.wrl", Probe.class.getName());
    }

    @Test
    void anAppletGetsItsBrowserAndANullAppletNone() throws IOException {
        play("", applet -> {
            assertNotNull(Browser.getBrowser(applet));
            assertNotNull(Browser.getBrowser(applet, "frame", 1));
            // getBrowser(null) prints its complaint to System.out, so stdout is swapped for a
            // buffer and restored in finally even when the assertion throws.
            PrintStream out = System.out;
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            System.setOut(new PrintStream(printed, true));
            try {
                assertNull(Browser.getBrowser(null));
            } finally {
                System.setOut(out);
            }
            assertTrue(printed.toString().contains("getBrowser: Applet pointer is NULL."));
        });
    }

    @Test
    void theBrowserAnswersAndMakesNodes() throws IOException {
        String out = play("", applet -> {
            Browser b = Browser.getBrowser(applet);
            Browser.print(b.getName() + " " + b.getVersion() + " " + b.getCurrentSpeed() + " " + b.getCurrentFrameRate());
            assertTrue(b.getWorldURL().endsWith("/w.wrl"));
            b.setDescription("EAI");
            Browser.print(7);
            Browser.print(false);
            // Two top-level nodes give two results in source order, with the DEF T Transform
            // first.
            Node[] made = b.createVrmlFromString("DEF T Transform { children [ Shape { } ] } Group { }");
            assertEquals(2, made.length);
            assertEquals("Transform", made[0].getType());
            // An unclosed children list is refused with InvalidVrmlException.
            assertThrows(InvalidVrmlException.class, () -> b.createVrmlFromString("Transform { children [ }"));
        });
        // Each Browser.print call and setDescription writes one line, and speed and frame rate
        // come out as 0.0. createVrmlFromString and getWorldURL add nothing to the output.
        assertEquals("VRML browser stand-in 1.0 0.0 0.0\ndescription: EAI\n7\nfalse\n", out);
    }

    @Test
    void nodesAndEventsAreFoundByName() throws IOException {
        play("", applet -> {
            Browser b = Browser.getBrowser(applet);
            Node s = b.getNode("S");
            assertEquals("Script", s.getType());
            // getType returns an int code for each event, and these are the values the test
            // expects for set and nodes.
            assertEquals(8, s.getEventIn("set").getType());
            assertEquals(11, s.getEventIn("nodes").getType());
            assertEquals(15, ((EventOutMFString) s.getEventOut("words")).getType());
            assertThrows(InvalidNodeException.class, () -> b.getNode("X"));
            // Names are checked by direction: twice is an eventOut, so getEventIn refuses it, and
            // set, an eventIn, is refused by getEventOut.
            assertThrows(InvalidEventInException.class, () -> s.getEventIn("twice"));
            assertThrows(InvalidEventOutException.class, () -> s.getEventOut("set"));
        });
    }

    @Test
    void anEventInRunsTheScriptBeforeSetValueReturns() throws IOException {
        String out = play("", applet -> {
            Browser b = Browser.getBrowser(applet);
            Node s = b.getNode("S");
            ((EventInSFInt32) s.getEventIn("set")).setValue(21);
            // S already ran during setValue(21), so twice and words hold 42 and n21, end as soon
            // as it returns.
            assertEquals(42, ((EventOutSFInt32) s.getEventOut("twice")).getValue());
            assertArrayEquals(new String[] {"n21", "end"}, ((EventOutMFString) s.getEventOut("words")).getValue());
            ((EventInMFNode) s.getEventIn("nodes")).setValue(new Node[] {b.getNode("G")});
            // Sending G in the MFNode makes S send it to first, and getValue gives back the same
            // object that getNode returns.
            assertSame(b.getNode("G"), ((EventOutSFNode) s.getEventOut("first")).getValue());
        });
        // The player echoes each eventout S sends as node.event value, and an SFNode shows as its
        // DEF name and type.
        assertEquals("S.twice 42\nS.words [ \"n21\", \"end\" ]\nS.first DEF G Group\n", out);
    }

    @Test
    void eachObserverIsCalledWithItsEventOutAndData() throws IOException {
        List<Object[]> calls = new ArrayList<>();
        EventOut[] advised = new EventOut[2];
        // init sends set 1 before the player reads the input line S.set 2, so the two sends arrive
        // in that order.
        play("S.set 2\n", applet -> {
            Node s = Browser.getBrowser(applet).getNode("S");
            advised[0] = s.getEventOut("twice");
            advised[1] = s.getEventOut("words");
            advised[0].advise((e, t, data) -> calls.add(new Object[] {e, t, data}), "twice data");
            advised[1].advise((e, t, data) -> calls.add(new Object[] {e, t, data}), "words data");
            ((EventInSFInt32) s.getEventIn("set")).setValue(1);
        });
        // Two sends, each reaching both observers, make four calls that alternate twice then
        // words, each with its own eventout object and data.
        assertEquals(4, calls.size());
        for (int i = 0; i < 4; i++) {
            assertSame(advised[i % 2], calls.get(i)[0]);
            assertTrue((Double) calls.get(i)[1] > 0);
            assertEquals(i % 2 == 0 ? "twice data" : "words data", calls.get(i)[2]);
        }
        // The later send, set 2, leaves twice at 4 after the run.
        assertEquals(4, ((EventOutSFInt32) advised[0]).getValue());
    }
}
