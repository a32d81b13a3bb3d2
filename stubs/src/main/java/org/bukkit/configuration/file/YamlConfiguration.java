// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Properties;

/**
 * Holds flat string properties read in Properties syntax, not YAML.
 */
public class YamlConfiguration extends Properties {
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    public YamlConfiguration() { super(new Properties()); }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if(file.exists()) try(Reader reader = new FileReader(file)) {
            config.load(reader);
        }catch(IOException e) {
            e.printStackTrace();
        }
        return config;
    }

    public boolean isSet(String path) { return containsKey(path); }
    public void addDefault(String path, Object value) { defaults.setProperty(path, String.valueOf(value)); }
    public YamlConfigurationOptions options() { return options; }

    public void save(File file) throws IOException {
        if(options.copyDefaults) defaults.forEach(this::putIfAbsent);
        file.getParentFile().mkdirs();
        try(PrintWriter writer = new PrintWriter(file)) {
            writer.println("# " + options.header.replace("\n", "\n# "));
            forEach((key, value) -> writer.println(key + ": " + value));
        }
    }

    /**
     * Any value other than true gives false; Bukkit returns def for non-boolean values.
     */
    public boolean getBoolean(String path, boolean def) { return Boolean.parseBoolean(getProperty(path, String.valueOf(def))); }
    public String getString(String path) { return getProperty(path); }
}
