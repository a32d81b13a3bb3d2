// Minecraft block stand-in.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public record Block(Material type, boolean preferredTool, float breakSpeed) {
    public Material getType() { return type; }
    /**
     * The tool and player arguments are ignored and the stored values are returned.
     */
    public boolean isPreferredTool(ItemStack tool) { return preferredTool; }
    public float getBreakSpeed(Player player) { return breakSpeed; }
}
