package me.brirevio;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.spigotmc.AsyncCatcher;

public class TrollMain extends JavaPlugin {

    @Override
    public void onEnable() {
        // Spigot's off-main-thread check is turned off here. The field is static, so this affects
        // every plugin on the server, not just this one.
        AsyncCatcher.enabled = false;
        // TrollTable fills the static menus when it is constructed, so /ST opens a populated STG
        // only after this line has run.
        new TrollListener(this);
        new TrollTable(this);
        getServer().getConsoleSender().sendMessage(ChatColor.RED + "Enabling " + ChatColor.GOLD + "SimpleTrolls!");
        getServer().getConsoleSender().sendMessage(ChatColor.RED + "Use " + ChatColor.GOLD + "'/ST' " + ChatColor.RED + "as a player to see the " + ChatColor.GOLD + "SimpleTrolls Menu!");
    }

    @Override
    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Other command names, and senders that are not players, fall through to return true, so
        // no usage message is ever shown.
        if (cmd.getName().equalsIgnoreCase("ST") && sender instanceof Player) {
            Player player = (Player) sender;
            // Either the permission or operator status is enough to open the menu.
            if (!(sender.hasPermission("simpletrolls.menu") || (player.isOp()))) {
                player.sendMessage(ChatColor.GREEN + "You aren't authorized to use " + ChatColor.RED + "/ST");
                return true;
            }
            int length = args.length;
            if (length == 0) {
                player.openInventory(TrollTable.STG);
                return true;
            }
            player.sendMessage(ChatColor.GREEN + "The command " + ChatColor.RED + "'/ST'" + ChatColor.GREEN + " shouldn't have any extra arguments.");
            return true;
        }
        return true;
    }



    /**
     * parseDouble throws NullPointerException for null, which is not caught here, so a null string
     * throws rather than returning false.
     */
    public static boolean isDouble(String str){
        try
        {
            double d = Double.parseDouble(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
    /**
     * parseInt reports null and out-of-range numbers as NumberFormatException, so both return
     * false here.
     */
    public static boolean isInt(String str){
        try
        {
            int d = Integer.parseInt(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
}
