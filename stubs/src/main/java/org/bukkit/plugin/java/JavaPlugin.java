// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.plugin.*;

public class JavaPlugin implements Plugin {
    public PluginDescriptionFile description;
    public File dataFolder;
    public boolean enabled;

    public void onEnable() {}
    public Server getServer() { return Bukkit.getServer(); }
    public File getDataFolder() { return dataFolder; }
    public PluginDescriptionFile getDescription() { return description; }
    /**
     * Plain JDK logger by name, unlike Bukkit's PluginLogger.
     */
    public Logger getLogger() { return Logger.getLogger(description.getProperty("name")); }
    public boolean isEnabled() { return enabled; }
}
