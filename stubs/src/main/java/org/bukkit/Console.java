// The stand-in server's console: loads a built plug-in jar as a server loads its plugins folder,
// then lets a person act as players, one line at a time, from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Loads the jar named by its single argument through a class loader over the console's own, then
 * reads standard input line by line. Each line runs through run on the scheduler's single server
 * thread while main blocks until it ends; only a two-word wait line sleeps on the main thread, so
 * queued tasks go on. run takes the second word as the verb when it starts with a slash or is
 * click, otherwise the first; names resolve, ignoring case, through the map that join fills. A
 * failing line prints its error and reading continues. At end of input main joins the other
 * non-daemon threads, then disables the server on the server thread.
 */
public class Console {
    private static final String USAGE = "usage: join NAME [op] | perm NAME NODE | NAME /COMMAND [ARGS...] | NAME click SLOT"
            + " | give NAME MATERIAL | bed NAME | gamemode NAME MODE | tp NAME WORLD X Y Z | look NAME | world NAME | wait SECONDS";
    private final Server server = new Server();
    /** Everyone who joined, kicked players too, by lower-case name. */
    private final Map<String, Player> players = new HashMap<>();

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.out.println("usage: java -jar stubs/target/server.jar PLUGIN.jar");
            return;
        }
        Console console = new Console();
        console.server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Console.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                String[] words = line.trim().split(" +");
                try {
                    // A line runs on the server thread, between the tasks the plug-in hands it; wait
                    // does not, so those tasks go on meanwhile.
                    if (words.length == 2 && words[0].equals("wait")) {
                        console.run(words);
                    } else {
                        console.onServerThread(() -> console.run(words));
                    }
                } catch (RuntimeException e) {
                    System.out.println("error: " + e);
                } catch (ExecutionException e) {
                    System.out.println("error: " + e.getCause());
                }
            }
        }
        // The plug-in's timed trolls run on threads of their own.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread != Thread.currentThread() && !thread.isDaemon()) {
                thread.join();
            }
        }
        console.onServerThread(console.server::disable);
    }

    private void onServerThread(Runnable task) throws ExecutionException, InterruptedException {
        server.getScheduler().callSyncMethod(null, () -> {
            task.run();
            return null;
        }).get();
    }

    private Player player(String name) {
        Player player = players.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException("nobody called " + name + " has joined");
        }
        return player;
    }

    private void run(String[] w) {
        String verb = w.length > 1 && (w[1].startsWith("/") || w[1].equals("click")) ? w[1] : w[0];
        if (verb.startsWith("/")) {
            server.dispatch(player(w[0]), String.join(" ", Arrays.copyOfRange(w, 1, w.length)));
        } else if (verb.equals("click") && w.length == 3) {
            Player player = player(w[0]);
            if (player.open == null) {
                System.out.println(w[0] + " has no inventory open");
                return;
            }
            server.getPluginManager().callEvent(new InventoryClickEvent(player, player.open, Integer.parseInt(w[2])));
        } else if (verb.equals("join") && w.length > 1 && w.length < 4) {
            players.put(w[1].toLowerCase(), server.join(w[1], w.length == 3 && w[2].equals("op")));
        } else if (verb.equals("perm") && w.length == 3) {
            player(w[1]).permissions.add(w[2].toLowerCase());
        } else if (verb.equals("give") && w.length == 3) {
            player(w[1]).getInventory().addItem(new ItemStack(Material.valueOf(w[2].toUpperCase())));
        } else if (verb.equals("bed") && w.length == 2) {
            player(w[1]).setBedSpawnLocation(player(w[1]).getLocation());
        } else if (verb.equals("gamemode") && w.length == 3) {
            player(w[1]).setGameMode(GameMode.valueOf(w[2].toUpperCase()));
        } else if (verb.equals("tp") && w.length == 6) {
            player(w[1]).teleport(new Location(server.getWorld(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5])));
        } else if (verb.equals("look") && w.length == 2) {
            look(player(w[1]));
        } else if (verb.equals("world") && w.length == 2) {
            World world = server.getWorld(w[1]);
            for (Entity entity : world.entities) {
                System.out.println("entity: " + entity.getType() + " " + entity.getCustomName() + " " + entity.getFireTicks());
            }
            world.explosions.forEach(explosion -> System.out.println("explosion: " + explosion));
            world.blocks.forEach((at, type) -> System.out.println("block: " + at + " " + type));
        } else if (verb.equals("wait") && w.length == 2) {
            try {
                Thread.sleep((long) (Double.parseDouble(w[1]) * 1000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } else {
            System.out.println(USAGE);
        }
    }

    private void look(Player player) {
        PlayerInventory inventory = player.getInventory();
        StringBuilder items = new StringBuilder();
        for (ItemStack item : new ItemStack[] {inventory.getHelmet(), inventory.getChestplate(), inventory.getLeggings(),
                inventory.getBoots(), inventory.getItemInOffHand()}) {
            if (item != null) {
                items.append(item).append("; ");
            }
        }
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                items.append(inventory.getItem(slot)).append("; ");
            }
        }
        System.out.println("health: " + player.getHealth() + "/" + player.getMaxHealth());
        System.out.println("fire: " + player.getFireTicks());
        System.out.println("glowing: " + player.isGlowing());
        System.out.println("at: " + player.getLocation());
        System.out.println("velocity: " + player.getVelocity());
        System.out.println("gamemode: " + player.getGameMode());
        System.out.println("effects: " + player.effects.values());
        System.out.println("hidden: " + player.hidden.stream().map(Player::getName).toList());
        System.out.println("inventory: " + items);
        System.out.println("open: " + (player.open == null ? "none" : player.open.getName()));
        System.out.println("online: " + (player.kickReason == null ? "true" : player.kickReason));
        System.out.println("heard: " + player.heard);
    }
}
