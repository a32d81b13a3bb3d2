// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.*;
import java.util.Properties;

/**
 * Reads Properties syntax, not the YAML Bukkit parses.
 */
public class PluginDescriptionFile extends Properties {
    public PluginDescriptionFile(InputStream stream) throws IOException {
        try(stream) {
            load(stream);
        }
    }

    public String getVersion() { return getProperty("version"); }
}
