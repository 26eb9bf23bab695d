/*
 * Checks that an enchantment level read from an empty or null stack is 0. Also checks that the
 * client entrypoint, launched as a separate JVM, answers commands typed on its standard input.
 */
package seldavan.originsinfinitum;

import java.lang.management.ManagementFactory;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_1890;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest {
    @Test
    void getLevelOfAnEmptyStackIsZero() {
        TestGame.boot();
        assertEquals(0, class_1890.method_8225(class_1893.field_9111, class_1799.field_8037));
        assertEquals(0, class_1890.method_8225(class_1893.field_9111, null));
    }

    @Test
    void start(@TempDir Path dir) throws Exception {
        // Reuses this JVM's executable, arguments and class path so the child runs the same code;
        // the temporary working directory keeps its files apart.
        List<String> cmd = new ArrayList<>(List.of(ProcessHandle.current().info().command().orElseThrow()));
        cmd.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        cmd.addAll(List.of("-cp", System.getProperty("java.class.path"), Main.class.getName(), "--username", "Steve"));
        // Standard error is discarded so that an unread pipe cannot fill up and stall the child.
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Closing standard input after both lines ends the child's input, so it can finish and
        // exit with 0.
        try (var in = p.getOutputStream()) {
            in.write("spawnProtection\nbogus\n".getBytes());
        }
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor(), out);
        assertTrue(out.lines().toList().containsAll(List.of("Spawn protection radius: 64",
                "Distance from spawn: 0.7 | Radius: 64 | Protected: true",
                "Unknown or incomplete command, see below for error", "fill 122,210 to 304,211 #FFFFD700")), out);
    }
}
