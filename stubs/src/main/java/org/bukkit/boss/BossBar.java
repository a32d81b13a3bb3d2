// Bukkit API stand-in.
package org.bukkit.boss;

import java.util.*;
import org.bukkit.entity.Player;

public class BossBar {
    private final List<Player> players = new ArrayList<>();
    private String title;
    private double progress = 1;

    public BossBar(String title) { this.title = title; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public double getProgress() { return progress; }

    public void setProgress(double progress) {
        if(progress < 0 || progress > 1) throw new IllegalArgumentException("progress " + progress);
        this.progress = progress;
    }

    /**
     * Returns the live list, not the immutable copy Bukkit gives.
     */
    public List<Player> getPlayers() { return players; }
    public void addPlayer(Player player) { if(!players.contains(player)) players.add(player); }
    public void removePlayer(Player player) { players.remove(player); }
    public void removeAll() { players.clear(); }
}
