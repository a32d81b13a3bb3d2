// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    STONE, STONE_BRICKS, TORCH, BEDROCK
}
