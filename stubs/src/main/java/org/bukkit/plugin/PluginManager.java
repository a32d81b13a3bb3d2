// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
        JavaPlugin plugin = (JavaPlugin)loader.loadClass(description.getProperty("main")).getConstructor().newInstance();
        plugin.description = description;
        plugin.dataFolder = new File(file.getParentFile(), description.getProperty("name"));
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugin.enabled = true;
        plugin.onEnable();
    }

    /**
     * The plugin argument is ignored.
     */
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    /**
     * Calls each public annotated method whose first parameter fits, in registration order,
     * ignoring priority.
     */
    public void callEvent(Object event) throws Exception {
        for(Listener listener : listeners) for(Method method : listener.getClass().getMethods()) {
            if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
        }
    }
}
