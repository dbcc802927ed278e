// Stand-in for the Paper API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

import standin.Console;

public abstract class JavaPlugin implements Plugin {
    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Gives the shared server logger, without Bukkit's plugin-name prefix.
     */
    public final Logger getLogger() {
        return Console.LOG;
    }

    public PluginCommand getCommand(String name) {
        return Console.commands.get(name);
    }

    public final Server getServer() {
        return Console.SERVER;
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(Console.plugin);
    }
}
