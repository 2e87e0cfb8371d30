package tv.mivofen.moderation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.craftbukkit.CraftServer;

/**
 * The one stand-in server of the test JVM (Bukkit's server and IF's listener are set once), with
 * the plugin loaded from target/classes as the server loads a jar.
 */
final class StandIn {
    static final CraftServer SERVER;
    static final Moderation PLUGIN;
    /** What the server printed while it enabled the plugin. */
    static final String ENABLED;

    static {
        try {
            SERVER = new CraftServer(new File(Files.createTempDirectory("standin").toFile(), "plugins"));
            Moderation[] plugin = new Moderation[1];
            ENABLED = capture(() -> {
                try {
                    plugin[0] = (Moderation) SERVER.load(new File("target/classes"));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            PLUGIN = plugin[0];
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private StandIn() {
    }

    /** Types the console lines and gives what the server printed. */
    static String run(String... lines) {
        return capture(() -> Arrays.stream(lines).forEach(SERVER::line));
    }

    static String capture(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    /** The slot of the last head named name in printed views. */
    static int slotOf(String output, String name) {
        Matcher matcher = Pattern.compile("(\\d+): PLAYER_HEAD \"" + Pattern.quote(name) + "\"").matcher(output);
        int slot = -1;
        while (matcher.find()) {
            slot = Integer.parseInt(matcher.group(1));
        }
        return slot;
    }
}
