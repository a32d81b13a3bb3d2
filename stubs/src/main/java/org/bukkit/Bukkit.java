// Bukkit API stand-in.
package org.bukkit;

import java.util.Collection;
import org.bukkit.boss.*;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
    private static final Server server = new Server();

    public static Server getServer() { return server; }
    public static BukkitScheduler getScheduler() { return server; }
    public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
    public static boolean getOnlineMode() { return false; }
    public static String getVersion() { return "1.17"; }
    public static String getName() { return "Stand-in"; }

    /**
     * Key, color, style and flags are ignored here; Bukkit registers a keyed bar built from them.
     */
    public static BossBar createBossBar(NamespacedKey key, String title, BarColor color, BarStyle style, BarFlag... flags) {
        BossBar bar = new BossBar(title);
        server.bossBars.add(bar);
        return bar;
    }
}
