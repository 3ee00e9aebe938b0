// Stand-in of the server API's plug-in base class.
package org.bukkit.plugin.java;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {
    private final Logger logger = Logger.getAnonymousLogger();

    /** The server calls this with the name from plugin.yml: log lines go to its console. */
    public final void init(String name) {
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // Sends only the raw message, so the level is dropped and {0} parameters stay
                // unfilled, unlike the server's console.
                getServer().getConsoleSender().sendMessage("[" + name + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Logger getLogger() {
        return logger;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
