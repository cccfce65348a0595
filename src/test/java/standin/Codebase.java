package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.tools.ToolProvider;

/** A temporary codebase: a world file and the classes compiled next to it, and runs of the player on them. */
final class Codebase {
    final Path dir;
    String err;

    Codebase(Path dir) {
        this.dir = dir;
    }

    Codebase file(String name, String text) throws IOException {
        Files.write(dir.resolve(name), text.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** Compiles a class of the default package from its source into the codebase. */
    Codebase compile(String name, String source) throws IOException {
        file(name + ".java", source);
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "--release", "8",
            "-cp", System.getProperty("java.class.path"), "-d", dir.toString(), dir.resolve(name + ".java").toString()));
        return this;
    }

    /** Runs the player with these arguments (the world file's name first after the options); gives its output. */
    String play(String input, Runnable beforeInput, String... args) throws IOException {
        for (int i = 0; i < args.length; i++) if (args[i].endsWith(".wrl")) args[i] = dir.resolve(args[i]).toString();
        InputStream first = new InputStream() {
            public int read() {
                if (beforeInput != null) beforeInput.run();
                return -1;
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream(), errors = new ByteArrayOutputStream();
        int rc = Player.run(args, new SequenceInputStream(first, new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8))),
            new PrintStream(out, true, "UTF-8"), new PrintStream(errors, true, "UTF-8"));
        err = errors.toString("UTF-8");
        assertEquals(0, rc, err);
        return out.toString("UTF-8");
    }

    String play(String input, String... args) throws IOException {
        return play(input, null, args);
    }
}
