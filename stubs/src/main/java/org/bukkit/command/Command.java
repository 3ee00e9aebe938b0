// Stand-in of the server API's command: a name from plugin.yml and the plug-in that owns it.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
    private final String name;
    private final JavaPlugin plugin;

    public Command(String name, JavaPlugin plugin) {
        this.name = name;
        this.plugin = plugin;
    }

    public String getName() {
        return name;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }
}
