/*
 * Shows each joining player a boss bar naming the block they aim at within five blocks, with a
 * pickaxe symbol colored by tool fit and a progress value taken from the block's break speed.
 * onEnable stores the static instance and registers this class as a listener, so onPlayerJoin can
 * schedule a per-player repeating task under getInstance. That task reads the target block every
 * tick and updates the bar until the player goes offline. createResourceFile also uses
 * getInstance, so it needs onEnable to have run first.
 */
package vb.$waila;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class PluginMain extends JavaPlugin implements Listener {
    /**
     * Null until onEnable runs; getInstance returns this field as is.
     */
    private static PluginMain instance;
    
    public void onEnable() {
        
        instance = this;
        // Events reach onPlayerJoin only after this call, and instance is already set by then.
        getServer().getPluginManager().registerEvents(this, this);
        try {
            // Starts bStats with the number 16549 as given; any failure is printed and enabling
            // continues.
            new Metrics(getInstance(), 16549);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    public void onDisable() {
        
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
        // Returns true for every command, so the server never prints a usage message.
        return true;
    }
    
    public static void procedure(String name, List returnedToInject) throws Exception {
        
    }
    
    public static Object function(String name, List returnedToInject) throws Exception {
        
        return null;
    }
    
    /**
     * A List is returned as is, not copied; an array such as int[]{1,2} becomes [1, 2] with boxed
     * values; a Collection is copied; an Iterator is drained; anything else becomes a one-element
     * list. A null argument throws at getClass.
     */
    public static List createList(Object obj) {
        if(obj instanceof List) return (List)obj;
        List list = new ArrayList();
        if(obj.getClass().isArray()) {
            int length = Array.getLength(obj);
            for(int i = 0; i < length; i++) {
                list.add(Array.get(obj, i));
            }
        }else if(obj instanceof Collection) {
            list.addAll(((Collection)obj));
        }else if(obj instanceof Iterator) {
            ((Iterator)obj).forEachRemaining(list::add);
        }else list.add(obj);
        return list;
    }
    
    public static PluginMain getInstance() {
        return instance;
    }
    
    public static boolean checkEquals(Object one, Object two) {
        if(one == null || two == null) return false;
        // Two Numbers are compared by double value, so Integer 0 equals Float 0.0f; a Number
        // against a String falls through to equals.
        return one instanceof Number && two instanceof Number ? ((Number)one).doubleValue() == ((Number)two).doubleValue() : one.equals(two);
    }
    
    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerJoin(PlayerJoinEvent event) throws Exception {
        {
            // A new bar is made for each join, keyed by "bossbar" and titled "NONE" until the
            // first update.
            Object bossBar = Bukkit.createBossBar(NamespacedKey.fromString("bossbar"), "NONE", BarColor.WHITE, BarStyle.SOLID, new BarFlag[0]);
            new BukkitRunnable(){
                // Holds the colored pickaxe symbol, set on each tick before it is used in the
                // title.
                Object prefix;
                // Runs every tick from the first tick until the player leaves. The title uses the type name with
                // underscores as spaces, e.g. STONE_BRICKS gives "Stone bricks".
                @Override public void run(){
                    try {
                        // Removing all players and cancelling stops the task from running forever
                        // after the player leaves.
                        if(!event.getPlayer().isOnline()) {
                            ((BossBar)bossBar).removeAll();
                            cancel();
                            return;
                        }
                        // The target block is looked up again at every use within a tick rather
                        // than stored.
                        if(event.getPlayer().getTargetBlockExact(5) != null) {
                            if(!event.getPlayer().getTargetBlockExact(5).isPreferredTool(event.getPlayer().getEquipment().getItemInHand())) {
                                // Red pickaxe when the held item is not the block's preferred
                                // tool.
                                prefix = ChatColor.translateAlternateColorCodes('&', "&4⛏");
                                if(!(checkEquals(event.getPlayer().getTargetBlockExact(5).getBreakSpeed(event.getPlayer()), "Infinity"))) {
                                    // Speeds up to 1 are shown directly, e.g. 0.25 gives a
                                    // quarter-full bar; larger values are held at 1, the bar's
                                    // upper limit.
                                    if((event.getPlayer().getTargetBlockExact(5).getBreakSpeed(event.getPlayer())<=1)) {
                                        ((BossBar)bossBar).setProgress(event.getPlayer().getTargetBlockExact(5).getBreakSpeed(event.getPlayer()));
                                    }else {
                                        ((BossBar)bossBar).setProgress(1);
                                    }
                                }else {
                                    ((BossBar)bossBar).setProgress(1);
                                }
                            }else {
                                if(checkEquals(event.getPlayer().getTargetBlockExact(5).getBreakSpeed(event.getPlayer()), 0)) {
                                    // Black pickaxe and an empty bar when the break speed equals
                                    // 0.
                                    prefix = ChatColor.translateAlternateColorCodes('&', "&0⛏");
                                    ((BossBar)bossBar).setProgress(0);
                                }else {
                                    // Green pickaxe when the held item is the preferred tool and
                                    // the speed is not 0.
                                    prefix = ChatColor.translateAlternateColorCodes('&', "&2⛏");
                                    // String.valueOf turns an infinite float into "Infinity", so
                                    // an infinite speed shows a full bar.
                                    if(!(checkEquals(String.valueOf(event.getPlayer().getTargetBlockExact(5).getBreakSpeed(event.getPlayer())), "Infinity"))) {
                                        if((event.getPlayer().getTargetBlockExact(5).getBreakSpeed(event.getPlayer())<=1)) {
                                            ((BossBar)bossBar).setProgress(event.getPlayer().getTargetBlockExact(5).getBreakSpeed(event.getPlayer()));
                                        }else {
                                            ((BossBar)bossBar).setProgress(1);
                                        }
                                    }else {
                                        ((BossBar)bossBar).setProgress(1);
                                    }
                                }
                            }
                            ((BossBar)bossBar).setTitle(prefix+ChatColor.translateAlternateColorCodes('&', "    &r")+String.valueOf(event.getPlayer().getTargetBlockExact(5).getType()).substring(0, 1)+String.valueOf(event.getPlayer().getTargetBlockExact(5).getType()).replace("_", " ").toLowerCase().substring(1)+ChatColor.translateAlternateColorCodes('&', "&r    ")+prefix);
                            ((BossBar)bossBar).addPlayer(event.getPlayer());
                        }else {
                            ((BossBar)bossBar).removePlayer(event.getPlayer());
                        }
                    }catch(Exception ex) {
                        // Errors are only printed; the task keeps running on the next tick.
                        ex.printStackTrace();
                    }

                }

            }.runTaskTimer(getInstance(), 0L, 1L);
        }
    }
    
    /**
     * The path is resolved both under the data folder and from the classpath root, e.g.
     * "lang/en.yml" copies /lang/en.yml; an existing file is never overwritten.
     */
    public static void createResourceFile(String path) {
        final Path file = PluginMain.getInstance().getDataFolder().toPath().resolve(path);
        if(Files.notExists(file)) try(InputStream stream = PluginMain.class.getResourceAsStream('/'+path)) {
            // Parent folders are created first, since the data folder may not exist yet.
            Files.createDirectories(file.getParent());
            Files.copy(stream, file);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
