// Stand-in of the game server: holds players and worlds, loads a plug-in from its plugin.yml and
// hands players' typed commands to it.
package org.bukkit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Player> online = new CopyOnWriteArrayList<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public Server() {
        for (String name : List.of("world", "world_nether")) {
            worlds.put(name, new World(name));
        }
        Bukkit.setServer(this);
    }

    /** Online players in the order they joined; a kicked player leaves it. */
    public Collection<Player> getOnlinePlayers() {
        // Returns the live list itself, which Player.kickPlayer removes from; Bukkit's own
        // collection is a read-only view.
        return online;
    }

    public Player getPlayer(String name) {
        // Matches only the whole name, ignoring case; Bukkit's getPlayer also accepts the start of
        // an online player's name.
        for (Player player : online) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Player join(String name, boolean op) {
        Player player = new Player(name, op, getWorld("world").getSpawnLocation());
        online.add(player);
        return player;
    }

    /** Reads plugin.yml from the loader, creates its main class and enables it. */
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init((String) description.get("name"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(), new Command(name.toString(), plugin));
        }
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    /** A player types "/label args...". */
    public void dispatch(Player player, String line) {
        String[] words = line.substring(1).split(" +");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            player.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        // The result of onCommand is ignored and no plugin.yml permission is checked; Bukkit
        // checks both and sends the usage text when onCommand returns false.
        command.getPlugin().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void disable() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }
}
