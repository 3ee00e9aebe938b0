// Stand-in of the server's console sender: prints what it is sent and keeps it.
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.md_5.bungee.api.ChatColor;

public class ConsoleCommandSender implements CommandSender {
    public final List<String> messages = new CopyOnWriteArrayList<>();

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String node) {
        return true;
    }
}
