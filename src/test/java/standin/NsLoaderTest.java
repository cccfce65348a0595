/*
 * Checks the class loader behind the ns and nav loader modes. A script class it loads starts and
 * prints its loader's class, and loaders for one codebase URL share loaded classes until
 * clearCaches. A class that cannot be read is refused again on each request without hanging.
 */
package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import vrml.NSCosmoClassLoader;

/** Script classes loaded the Netscape way, on the loader's own thread (ns) or through fetchURL (nav). */
class NsLoaderTest {
    @TempDir
    Path dir;

    private Codebase codebase() throws IOException {
        return new Codebase(dir).file("w.wrl", "DEF N Script { url \"N.class\" }\n")
            .compile("N", "public class N extends vrml.node.Script { public void initialize() {"
                + " vrml.Browser.print(getClass().getClassLoader().getClass().getSimpleName() + \" \" + this); } }");
    }

    @ParameterizedTest
    @ValueSource(strings = {"ns", "nav"})
    void aScriptLoadsAndStarts(String mode) throws IOException {
        // N prints its loader's simple class name and itself, and both modes must give that same
        // line.
        assertEquals("NSCosmoClassLoader DEF N Script\n", codebase().play("", "-loader", mode, "w.wrl"));
    }

    @Test
    void loadersShareTheCacheUntilItIsCleared() throws Exception {
        String url = dir.toUri().toString();
        codebase();
        // The test starts from an empty cache, so first really defines N rather than finding it
        // already cached.
        NSCosmoClassLoader.clearCaches();
        NSCosmoClassLoader first = new NSCosmoClassLoader(url), second = new NSCosmoClassLoader(url), third = new NSCosmoClassLoader(url);
        Class<?> loaded = first.loadClass("N", true);
        // second gets first's class object from the shared cache instead of defining N again.
        assertSame(loaded, second.loadClass("N", true));
        NSCosmoClassLoader.clearCaches();
        Class<?> again = third.loadClass("N", true);
        // After the cache is cleared, third defines N anew and is its defining loader.
        assertNotSame(loaded, again);
        assertSame(third, again.getClassLoader());
    }

    @Test
    void aClassThatCannotBeReadFailsEachTimeItIsAskedFor() {
        String url = dir.toUri().toString();
        NSCosmoClassLoader.clearCaches();
        // A preemptive five-second limit turns a load that never finishes into a test failure
        // instead of a hang.
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
            // The second round shows that a name that could not be read is refused again rather
            // than being remembered as loaded or still pending.
            for (int i = 0; i < 2; i++) {
                assertThrows(ClassNotFoundException.class, () -> new NSCosmoClassLoader(url).loadClass("Missing", true));
                // fetchURL fails: the load still ends in loadFinished, with no class
                new NSCosmoClassLoader(url).startLoadClassInNav("MissingInNav");
            }
        });
    }
}
