package me.brirevio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.BeforeEach;

/** Starts the plug-in as the server does; Alice and Bob join, neither an operator. */
abstract class TrollTest {
    Server server;
    Player alice;
    Player bob;

    @BeforeEach
    void start() throws Exception {
        server = new Server();
        server.load(getClass().getClassLoader());
        alice = server.join("Alice", false);
        bob = server.join("Bob", false);
    }

    void type(Player player, String line) {
        server.dispatch(player, line);
    }

    InventoryClickEvent click(Player player, int slot) {
        InventoryClickEvent event = new InventoryClickEvent(player, player.open, slot);
        server.getPluginManager().callEvent(event);
        return event;
    }

    /** Alice, holding the menu node and simpletrolls.trolls.NODE, picks a victim and the punishment in SLOT. */
    void punish(Player victim, String node, int slot) {
        // Nodes are stored as given, while hasPermission lower-cases the node it is asked about,
        // so NODE must already be lower case to match.
        alice.permissions.add("simpletrolls.menu");
        alice.permissions.add("simpletrolls.trolls." + node);
        type(alice, "/ST");
        click(alice, 1);
        // The slot is the victim's position in join order: Bob joined after Alice, so he is
        // clicked at slot 1.
        click(alice, new ArrayList<>(server.getOnlinePlayers()).indexOf(victim));
        click(alice, slot);
    }

    void punish(String node, int slot) {
        punish(bob, node, slot);
    }

    static String last(Player player) {
        List<String> messages = player.messages;
        return ChatColor.stripColor(messages.get(messages.size() - 1));
    }

    static void await(BooleanSupplier done, int seconds) throws InterruptedException {
        // The long literal keeps the product in long range; 3 seconds gives 3,000,000,000 ns,
        // which is past the range of int.
        long end = System.nanoTime() + seconds * 1_000_000_000L;
        while (!done.getAsBoolean()) {
            assertTrue(System.nanoTime() < end, "timed out");
            Thread.sleep(50);
        }
    }
}
