// Minecraft player stand-in.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.inventory.EntityEquipment;

public class Player {
    private final String name;
    public Block target;
    public int distance;

    public Player(String name) { this.name = name; }
    /**
     * Returns the stored target if within range, with no ray trace.
     */
    public Block getTargetBlockExact(int maxDistance) { return distance <= maxDistance ? target : null; }
    public EntityEquipment getEquipment() { return new EntityEquipment(); }
    public boolean isOnline() { return Bukkit.getOnlinePlayers().contains(this); }
    public String toString() { return name; }
}
