// Bukkit API stand-in.
package org.bukkit.inventory;

public class EntityEquipment {
    public ItemStack getItemInHand() { return new ItemStack(); }
}
