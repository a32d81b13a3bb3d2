// Minecraft server stand-in: loads plugins/, runs ticks, reads console lines.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.bukkit.scheduler.*;

public class Server implements BukkitScheduler {
    private final PluginManager pluginManager = new PluginManager();
    public final List<Runnable> timers = new ArrayList<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    final List<BossBar> bossBars = new ArrayList<>();

    public PluginManager getPluginManager() { return pluginManager; }

    /**
     * Runs the task at once and returns null; Bukkit runs it on a later tick and returns its task.
     */
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        task.run();
        return null;
    }

    /**
     * Delay and period are ignored and null is returned; every stored timer runs once per console
     * line.
     */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        timers.add(task);
        return null;
    }

    public String console(String line) throws Exception {
        String[] words = line.split(" ");
        Player player = players.get(words[0]);
        // A quit fires no quit event here, unlike a real server.
        if(words[1].equals("quit")) {
            players.remove(words[0]);
        }else {
            if(player == null) {
                players.put(words[0], player = new Player(words[0]));
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            player.target = new Block(Material.valueOf(words[1]), Boolean.parseBoolean(words[3]), Float.parseFloat(words[4]));
            player.distance = Integer.parseInt(words[2]);
        }
        for(Runnable timer : new ArrayList<>(timers)) timer.run();
        String bars = "";
        for(BossBar bar : bossBars) bars += bar.getTitle() + " " + bar.getProgress() + " " + bar.getPlayers() + "\n";
        return bars;
    }

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.getServer();
        for(File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
            server.pluginManager.enablePlugin(server.pluginManager.loadPlugin(jar));
        }
        Scanner console = new Scanner(System.in);
        while(console.hasNextLine()) System.out.print(server.console(console.nextLine()));
    }
}
