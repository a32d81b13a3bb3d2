/*
 * Enables the plugin from the compiled classes once before all tests, then checks two things: that
 * enabling writes a bStats config holding a server UUID without printing errors, and that each
 * console line moves a player's target and yields every boss bar's title, progress and viewers.
 * Later assertions depend on state left by earlier console lines, so their order matters.
 */
package vb.$waila;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.BeforeClass;
import org.junit.Test;

public class PluginMainTest {
    static final Server server = Bukkit.getServer();
    static final ByteArrayOutputStream errors = new ByteArrayOutputStream();

    @BeforeClass
    public static void enable() throws Exception {
        System.setProperty("bstats.relocatecheck", "false");
        // Deleting any old config lets the first test prove that enabling wrote it.
        Files.deleteIfExists(Path.of("target/bStats/config.yml"));
        PrintStream err = System.err;
        // Standard error is captured only while the plugin is enabled, then restored.
        System.setErr(new PrintStream(errors));
        server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(new File("target/classes")));
        System.setErr(err);
    }

    @Test
    public void enableStartsMetricsQuietly() throws Exception {
        assertTrue(Files.readString(Path.of("target/bStats/config.yml")).contains("serverUuid: "));
        assertEquals("", errors.toString());
    }

    @Test
    public void eachJoinedPlayersBarFollowsTheirTarget() throws Exception {
        assertEquals("§4⛏    §rStone bricks§r    §4⛏ 0.25 [Alex]\n", server.console("Alex STONE_BRICKS 5 false 0.25"));
        assertEquals("§2⛏    §rStone§r    §2⛏ 0.5 [Alex]\n", server.console("Alex STONE 1 true 0.5"));
        assertEquals("§2⛏    §rTorch§r    §2⛏ 1.0 [Alex]\n", server.console("Alex TORCH 1 true Infinity"));
        assertEquals("§4⛏    §rStone§r    §4⛏ 1.0 [Alex]\n", server.console("Alex STONE 1 false 4"));
        assertEquals("§0⛏    §rBedrock§r    §0⛏ 0.0 [Alex]\n", server.console("Alex BEDROCK 1 true 0"));
        assertEquals("§0⛏    §rBedrock§r    §0⛏ 0.0 []\n", server.console("Alex STONE 6 true 0.5"));
        server.console("Sam STONE 2 true 0.5");
        assertEquals("§2⛏    §rTorch§r    §2⛏ 1.0 [Alex]\n§2⛏    §rStone§r    §2⛏ 0.5 [Sam]\n", server.console("Alex TORCH 1 true Infinity"));
        assertEquals("§2⛏    §rTorch§r    §2⛏ 1.0 []\n§2⛏    §rStone§r    §2⛏ 0.5 [Sam]\n", server.console("Alex quit"));
        assertEquals(1, server.timers.size());
    }
}
