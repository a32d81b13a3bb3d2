// Bukkit API stand-in.
package org.bukkit;

public record NamespacedKey(String key) {
    /**
     * Stores the string unsplit; Bukkit parses a namespace and a key.
     */
    public static NamespacedKey fromString(String key) { return new NamespacedKey(key); }
}
