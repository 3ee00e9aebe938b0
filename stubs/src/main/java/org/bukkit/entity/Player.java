// Stand-in of the server API's Player: keeps the state the plug-in changes, and prints what the
// player is sent.
package org.bukkit.entity;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements HumanEntity, CommandSender {
    private final String name;
    private final boolean op;
    private final PlayerInventory inventory = new PlayerInventory();
    private volatile double health = 20, maxHealth = 20;
    private volatile GameMode gameMode = GameMode.SURVIVAL;
    private Location bedSpawn;
    /** Granted permission nodes, lower case. */
    public final Set<String> permissions = ConcurrentHashMap.newKeySet();
    public final List<String> messages = new CopyOnWriteArrayList<>();
    public final List<Sound> heard = new CopyOnWriteArrayList<>();
    public final Map<PotionEffectType, PotionEffect> effects = new ConcurrentSkipListMap<>();
    /** The players this one can't see. */
    public final Set<Player> hidden = ConcurrentHashMap.newKeySet();
    public volatile Inventory open;
    /** Null while online. */
    public volatile String kickReason;

    public Player(String name, boolean op, Location at) {
        super(EntityType.PLAYER, at);
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    @Override
    public boolean hasPermission(String node) {
        return permissions.contains(node.toLowerCase()) || isOp();
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public void chat(String text) {
        String line = "<" + name + "> " + text;
        for (Player player : Bukkit.getOnlinePlayers()) {
            player.messages.add(line);
        }
        System.out.println(line);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // Takes any value, unlike the server, which throws unless health lies between 0 and the
        // maximum.
        this.health = health;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    /** Refuses a maximum that is not above zero, as the server does. */
    public void setMaxHealth(double max) {
        if (!(max > 0)) {
            throw new IllegalArgumentException("Max health must be greater than 0");
        }
        maxHealth = max;
        health = Math.min(health, max);
    }

    public void damage(double amount) {
        // Takes the whole amount off; on the server, armour, effects, game mode and
        // invulnerability can lessen or cancel it.
        health = Math.max(0, health - amount);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public Location getBedSpawnLocation() {
        return bedSpawn;
    }

    public void setBedSpawnLocation(Location at) {
        bedSpawn = at;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** Prints the title and the named items, slot by slot. */
    public void openInventory(Inventory menu) {
        open = menu;
        System.out.println("[" + name + "] opened \"" + menu.getName() + "\"");
        for (int slot = 0; slot < menu.getSize(); slot++) {
            if (menu.getItem(slot) != null) {
                System.out.println("  " + slot + ": " + ChatColor.stripColor(menu.getItem(slot).getItemMeta().getDisplayName()));
            }
        }
    }

    public void closeInventory() {
        open = null;
    }

    /** One effect per type. */
    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public void playSound(Location at, Sound sound, float volume, float pitch) {
        // Keeps only the sound; the location, volume and pitch, which shape what the server plays,
        // are dropped.
        heard.add(sound);
    }

    public void hidePlayer(Player player) {
        hidden.add(player);
    }

    public void showPlayer(Player player) {
        hidden.remove(player);
    }

    public void kickPlayer(String reason) {
        kickReason = reason;
        Bukkit.getOnlinePlayers().remove(this);
        System.out.println(name + " was kicked: " + reason);
    }
}
