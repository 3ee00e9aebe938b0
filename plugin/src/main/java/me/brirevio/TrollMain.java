/*
 * A Bukkit plugin entry point that builds the listener and the shared menu inventories on enable,
 * then answers five player-only commands from one onCommand method. Health, Nightlight, Setfire
 * and Rocket follow the same path. Each checks the permission node or operator status, then the
 * exact argument count, then scans online players case-insensitively for args[0], parses with
 * isDouble or isInt, applies the effect and replies to the sender. ST prints a help list and opens
 * TrollTable.STG, so TrollTable must be constructed in onEnable first. Console senders match no
 * branch and get true with no reply.
 */
package me.brirevio;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.spigotmc.AsyncCatcher;

public class TrollMain extends JavaPlugin {

    @Override
    public void onEnable() {
        // Switches off Spigot's check that rejects certain server calls made off the main thread.
        // The flag is static, so it stays off for the whole server and not only for this plugin.
        AsyncCatcher.enabled = false;
        // This is built only for its side effects, and the instance is not stored here.
        new TrollListener(this);
        // Places the display items into the static menu inventories. STG, which /ST opens, holds
        // no items until this constructor has run.
        new TrollTable(this);
        getServer().getConsoleSender().sendMessage(ChatColor.RED + "Enabling " + ChatColor.GOLD + "SimpleTrolls!");
        getServer().getConsoleSender().sendMessage(ChatColor.RED + "Use " + ChatColor.GOLD + "'/ST' " + ChatColor.RED + "as a player to see the " + ChatColor.GOLD + "SimpleTrolls Menu!");
        getLogger().info("use /ST for all the SimpleTrolls commands.");
    }

    @Override
    public void onDisable() {
    }

    /**
     * The blocks are separate ifs rather than else-ifs, but only one can match because
     * cmd.getName() has a single value. Every path returns true, including bad usage, so Bukkit
     * never prints the usage text from plugin.yml.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("Health") && sender instanceof Player) {
            Player player = (Player) sender;
            // Either the permission node or operator status grants access, and both are checked on
            // the sender.
            if(sender.hasPermission("SimpleTrolls.sethealth") || player.isOp()){
                if (args.length != 2) {
                    player.sendMessage(ChatColor.GREEN + "You didn't type the command properly");
                    player.sendMessage(ChatColor.RED + "/Health <playername> <newHealth>");
                    return true;
                }
                boolean playerFound = false;
                // Names are compared ignoring case, so 'steve' matches 'Steve', but a partial name
                // never matches.
                for (Player target : Bukkit.getServer().getOnlinePlayers()) {
                    if (target.getName().equalsIgnoreCase(args[0])) {
                        // The number is only checked once a name matches. With a bad name, the
                        // sender sees the "couldn't find" message, not the number error. Max health
                        // must be above zero, so zero, negatives and NaN get the number error too.
                        if (isDouble(args[1]) && Double.parseDouble(args[1]) > 0){
                            double mh = Double.parseDouble(args[1]);
                            // Max health is set first because Bukkit rejects setHealth above the
                            // current maximum. With a max of 20 and an input of 40, swapping these
                            // two lines would throw.
                            target.setMaxHealth(mh);
                            target.setHealth(mh);
                            if(target == player) {
                                // Health counts half hearts, so an input of 40 shows as 20.0
                                // hearts and 7 shows as 3.5.
                                player.sendMessage(ChatColor.GREEN + "Pop! your health is now equal to " + ChatColor.RED + (mh / 2) + ChatColor.GREEN + " hearts.");
                            } else {
                                player.sendMessage(ChatColor.GREEN + "Pop, " + target.getDisplayName() + " is now equal to " + ChatColor.RED + (mh / 2) + ChatColor.GREEN + " hearts.");
                            }
                            playerFound = true;
                            // Stopping at the first match changes one player per command, with
                            // playerFound already true for the check below.
                            break;
                        } else {
                          player.sendMessage(ChatColor.RED + "you need a number as the second argument");
                          return true;
                        }
                    }
                }
                if (!playerFound) {
                    player.sendMessage(ChatColor.RED + "We couldn't find " + args[0] + " maybe you miss-spelled or they're offline.");
                }
            }
            else {
                player.sendMessage(ChatColor.GREEN + "You aren't authorized to use /health");
                return true;
            }
        }
        if (cmd.getName().equalsIgnoreCase("Nightlight") && sender instanceof Player) {
            Player player = (Player) sender;
            if(sender.hasPermission("SimpleTrolls.setglowing") || player.isOp()){
                if (args.length != 1) {
                    player.sendMessage(ChatColor.GREEN + "You didn't type the command properly");
                    player.sendMessage(ChatColor.RED + "/Nightlight <playername>");
                    return true;
                }
                boolean playerFound = false;
                for (Player target : Bukkit.getServer().getOnlinePlayers()) {
                    if (target.getName().equalsIgnoreCase(args[0])) {
                        // This toggles rather than sets, so running the command twice on the same
                        // player returns them to how they started.
                        if(target.isGlowing()) {
                            target.setGlowing(false);
                            player.sendMessage(ChatColor.GOLD + "Click! " + ChatColor.RED + target.getDisplayName() + ChatColor.GOLD + " is no longer glowing");
                        }
                        else {
                            target.setGlowing(true);
                            player.sendMessage(ChatColor.GOLD + "There, it should be easier to " + ChatColor.RED + target.getDisplayName() + ChatColor.GOLD + " now.");
                        }
                        // No break follows, so the scan carries on through the remaining online
                        // players after a match.
                        playerFound = true;

                    }
                }
                if (!playerFound) {
                    player.sendMessage(ChatColor.RED + "We couldn't find " + args[0] + " maybe you miss-spelled or they're offline.");
                }

            }
            else {
                player.sendMessage(ChatColor.GREEN + "You aren't authorized to use /Nightlight");
                return true;
            }
            }
        if (cmd.getName().equalsIgnoreCase("Setfire") && sender instanceof Player) {
            Player player = (Player) sender;
            if(sender.hasPermission("SimpleTrolls.setfire") || player.isOp()){
                if (args.length != 2) {
                    player.sendMessage(ChatColor.GREEN + "You didn't type the command properly");
                    player.sendMessage(ChatColor.RED + "/SetFire <playername> <Fire in Seconds>");
                    return true;
                }
                boolean playerFound = false;
                for (Player target : Bukkit.getServer().getOnlinePlayers()) {
                    if (target.getName().equalsIgnoreCase(args[0])) {
                        if (isInt(args[1])) {
                            int fire = Integer.parseInt(args[1]);
                            // seconds to ticks (20 ticks per second)
                            fire = fire * 20;
                            target.setFireTicks(fire);
                            // As a worked example, 5 seconds becomes 100 fire ticks above, and the
                            // reply divides back to show 5.
                            player.sendMessage(ChatColor.GREEN + "Set " + ChatColor.RED + target.getDisplayName() + ChatColor.GREEN + " on fire for a good long " + ChatColor.RED + (fire / 20) + ChatColor.GREEN + " second(s).");
                            playerFound = true;
                        } else {
                            player.sendMessage(ChatColor.GREEN + "Somethings gone screwy, you forgot to use a number didn't you!");
                            return true;
                        }
                    }
                }
                if (!playerFound) {
                    player.sendMessage(ChatColor.RED + "We couldn't find " + args[0] + " maybe you miss-spelled or they're offline.");
                }
            }
        else {
            player.sendMessage(ChatColor.GREEN + "You aren't authorized to use /SetFire");
            return true;
        }
        }
        if (cmd.getName().equalsIgnoreCase("Rocket") && sender instanceof Player) {
            Player player = (Player) sender;
            if(sender.hasPermission("SimpleTrolls.rocket") || player.isOp()){
                if (args.length != 2) {
                    player.sendMessage(ChatColor.GREEN + "You didn't type the command properly");
                    player.sendMessage(ChatColor.RED + "/Rocket <playername> <Launch height>");
                    return true;
                }
                boolean playerFound = false;
                for (Player target : Bukkit.getServer().getOnlinePlayers()) {
                    if (target.getName().equalsIgnoreCase(args[0])) {
                        if(isInt(args[1])) {
                            // The number is used directly as the upward velocity component and is
                            // not converted from a height. An input of 2 gives Vector(0, 2, 0).
                            int LH = Integer.parseInt(args[1]);
                            Vector launch = new Vector(0, LH, 0);
                            Location locationLaunched = target.getLocation();
                            // Looks the world up again by the name of the target's own world.
                            World playerworld = Bukkit.getWorld(target.getWorld().getName());
                            // A zero-power explosion is created at the target's location before
                            // the velocity is applied.
                            playerworld.createExplosion(locationLaunched, 0F);
                            target.setVelocity(launch);
                            player.sendMessage(ChatColor.GREEN + target.getDisplayName() + " Launched sky high");
                            target.sendMessage(ChatColor.RED + "KABOOM!");
                            playerFound = true;
                            break;
                        } else {
                            player.sendMessage(ChatColor.RED + "you need a number as the second argument");
                            return true;
                        }
                    }
                }
                if (!playerFound) {
                    player.sendMessage(ChatColor.RED + "We couldn't find " + args[0] + " maybe you miss-spelled or they're offline.");
                }
            } else {
                player.sendMessage(ChatColor.GREEN + "You aren't authorized to use /Rocket");
                return true;
            }
        }
        if (cmd.getName().equalsIgnoreCase("ST") && sender instanceof Player) {
            Player player = (Player) sender;
            // The check is negated, so unauthorized senders return early and the rest of the block
            // runs only for permitted players.
            if (!(sender.hasPermission("simpletrolls.menu") || (player.isOp()))) {
                player.sendMessage(ChatColor.GREEN + "You aren't authorized to use " + ChatColor.RED + "/ST");
                return true;
            }
            // Only a bare /ST shows the help and opens the menu, and any extra argument gets the
            // message below instead.
            if (args.length == 0) {
                player.sendMessage(ChatColor.GREEN + "Welcome to  " + ChatColor.YELLOW + "Simpletrolls" + ChatColor.GREEN + ", the commands are simple.");
                player.sendMessage(ChatColor.GREEN + "--- " + ChatColor.RED + " /Health <target> <newhealth> " + ChatColor.GREEN + " -- set's maxhealth too");
                player.sendMessage(ChatColor.GREEN + "--- " + ChatColor.RED + " /Nightlight <target> " + ChatColor.GREEN + " -- makes your target glow");
                player.sendMessage(ChatColor.GREEN + "--- " + ChatColor.RED + " /Setfire <target> <seconds> " + ChatColor.GREEN + " -- target is on fire");
                player.sendMessage(ChatColor.GREEN + "--- " + ChatColor.RED + " /Rocket <target> <launchheight> " + ChatColor.GREEN + " -- Throws 'target'");
                // STG is one static inventory shared by every player, so all viewers open the same
                // object.
                player.openInventory(TrollTable.STG);
                return true;
            }
            player.sendMessage(ChatColor.GREEN + "The command " + ChatColor.RED + "'/ST'" + ChatColor.GREEN + " shouldn't have any extra arguments.");
            return true;
        }
        // Reached by console senders, by unmatched command names and by the four trolling commands
        // after they reply.
        return true;
    }

    /**
     * Returns true exactly when Double.parseDouble succeeds, so 'Infinity' and '1e3' also pass. A
     * null argument would throw NullPointerException, which is not caught here.
     */
    public static boolean isDouble(String str){
        try
        {
            Double.parseDouble(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
    /**
     * A leading sign is accepted, while decimals and values outside int range are rejected, so
     * '-3' passes and both '1.5' and '2147483648' return false.
     */
    public static boolean isInt(String str){
        try
        {
            Integer.parseInt(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
}
