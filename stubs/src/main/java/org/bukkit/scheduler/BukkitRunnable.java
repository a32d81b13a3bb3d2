// Bukkit API stand-in.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return Bukkit.getServer().runTaskTimer(plugin, this, delay, period);
    }

    /**
     * Does nothing if unscheduled; Bukkit throws IllegalStateException.
     */
    public void cancel() { Bukkit.getServer().timers.remove(this); }
}
