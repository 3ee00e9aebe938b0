/*
 * Types the five commands as fake players and checks the chat replies, the target's state and
 * which menu opens. Each command is tested once when it succeeds and once for its refusals. The
 * refusals covered are a missing node, a wrong argument count, a bad number and an unknown name. A
 * first test also checks the console greeting and the menus filled on enable.
 */
package me.brirevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TrollMainTest extends TrollTest {

    @Test
    void enableGreetsTheConsoleAndFillsTheMenus() {
        // The two console lines are compared with colours stripped, and the logger line carries
        // the plugin name as a prefix. By this point enabling has also filled STG and the
        // punishment menu.
        assertEquals(List.of("Enabling SimpleTrolls!", "Use '/ST' as a player to see the SimpleTrolls Menu!",
                "[SimpleTrolls] use /ST for all the SimpleTrolls commands."),
                server.getConsoleSender().messages.stream().map(ChatColor::stripColor).toList());
        assertEquals("Select a victim", TrollTable.STG.getItem(1).getItemMeta().getDisplayName());
        assertEquals(ChatColor.RED + "Slay", TrollTable.Punishment.getItem(1).getItemMeta().getDisplayName());
    }

    @Test
    void stListsTheCommandsAndOpensTheTrollsMenu() {
        alice.permissions.add("simpletrolls.menu");
        // Lower-case /st works because the command name is compared ignoring case. A welcome line
        // and four command lines, five in all, are sent before STG opens.
        type(alice, "/st");
        assertEquals(5, alice.messages.size());
        assertEquals("Welcome to  Simpletrolls, the commands are simple.", ChatColor.stripColor(alice.messages.get(0)));
        assertEquals("---  /Rocket <target> <launchheight>  -- Throws 'target'", last(alice));
        assertEquals(TrollTable.STG, alice.open);
    }

    @Test
    void stRefusesArgumentsAndPlayersWithoutPermission() {
        // Carol joins as an operator with no node, which passes the permission check. The extra
        // argument is then refused before any menu opens.
        Player op = server.join("Carol", true);
        type(op, "/ST now");
        assertEquals("The command '/ST' shouldn't have any extra arguments.", last(op));
        assertNull(op.open);
        type(alice, "/ST");
        assertEquals("You aren't authorized to use /ST", last(alice));
        assertNull(alice.open);
        type(op, "/ST");
        assertEquals(TrollTable.STG, op.open);
    }

    @Test
    void healthSetsMaxHealthAndHealth() {
        alice.permissions.add("simpletrolls.sethealth");
        // The name match ignores case, so "bob" finds Bob. A value of 40 raises both max health
        // and health, and is reported as 20.0 hearts.
        type(alice, "/Health bob 40");
        assertEquals(40, bob.getMaxHealth());
        assertEquals(40, bob.getHealth());
        assertEquals("Pop, Bob is now equal to 20.0 hearts.", last(alice));
        // When alice targets herself she gets the "your health" message instead.
        type(alice, "/Health Alice 10");
        assertEquals(10, alice.getHealth());
        assertEquals("Pop! your health is now equal to 5.0 hearts.", last(alice));
    }

    @Test
    void healthChecksItsArguments() {
        type(alice, "/Health Bob 10");
        assertEquals("You aren't authorized to use /health", last(alice));
        alice.permissions.add("simpletrolls.sethealth");
        type(alice, "/Health Bob");
        assertEquals("/Health <playername> <newHealth>", last(alice));
        type(alice, "/Health Bob ten");
        assertEquals("you need a number as the second argument", last(alice));
        // Zero fails the greater-than-zero check and gets the same reply as a word.
        type(alice, "/Health Bob 0");
        assertEquals("you need a number as the second argument", last(alice));
        type(alice, "/Health Dave 10");
        assertEquals("We couldn't find Dave maybe you miss-spelled or they're offline.", last(alice));
        // After every refusal bob still has his default 20 health.
        assertEquals(20, bob.getHealth());
    }

    @Test
    void nightlightTogglesGlowing() {
        alice.permissions.add("simpletrolls.setglowing");
        type(alice, "/Nightlight Bob");
        assertTrue(bob.isGlowing());
        type(alice, "/Nightlight Bob");
        assertFalse(bob.isGlowing());
        assertEquals("Click! Bob is no longer glowing", last(alice));
    }

    @Test
    void nightlightChecksItsArguments() {
        type(alice, "/Nightlight Bob");
        assertEquals("You aren't authorized to use /Nightlight", last(alice));
        alice.permissions.add("simpletrolls.setglowing");
        type(alice, "/Nightlight");
        assertEquals("/Nightlight <playername>", last(alice));
        type(alice, "/Nightlight Dave");
        assertEquals("We couldn't find Dave maybe you miss-spelled or they're offline.", last(alice));
        assertFalse(bob.isGlowing());
    }

    @Test
    void setfireBurnsForTheGivenSeconds() {
        alice.permissions.add("simpletrolls.setfire");
        type(alice, "/Setfire Bob 5");
        // Five seconds times 20 gives 100 fire ticks, and the reply divides it back to 5.
        assertEquals(100, bob.getFireTicks());
        assertEquals("Set Bob on fire for a good long 5 second(s).", last(alice));
    }

    @Test
    void setfireChecksItsArguments() {
        type(alice, "/Setfire Bob 5");
        assertEquals("You aren't authorized to use /SetFire", last(alice));
        alice.permissions.add("simpletrolls.setfire");
        type(alice, "/Setfire Bob");
        assertEquals("/SetFire <playername> <Fire in Seconds>", last(alice));
        // The value 2.5 is not an int, so isInt rejects it.
        type(alice, "/Setfire Bob 2.5");
        assertEquals("Somethings gone screwy, you forgot to use a number didn't you!", last(alice));
        type(alice, "/Setfire Dave 5");
        assertEquals("We couldn't find Dave maybe you miss-spelled or they're offline.", last(alice));
        assertEquals(0, bob.getFireTicks());
    }

    @Test
    void rocketLaunchesTheTarget() {
        alice.permissions.add("simpletrolls.rocket");
        type(alice, "/Rocket Bob 3");
        // The argument 3 becomes an upward velocity of 3 after a power 0.0 explosion at bob's
        // position.
        assertEquals(List.of("0.5 64.0 0.5 0.0"), server.getWorld("world").explosions);
        assertEquals("0.0,3.0,0.0", bob.getVelocity().toString());
        assertEquals("KABOOM!", last(bob));
        assertEquals("Bob Launched sky high", last(alice));
    }

    @Test
    void rocketChecksItsArguments() {
        type(alice, "/Rocket Bob 3");
        assertEquals("You aren't authorized to use /Rocket", last(alice));
        alice.permissions.add("simpletrolls.rocket");
        type(alice, "/Rocket Bob");
        assertEquals("/Rocket <playername> <Launch height>", last(alice));
        type(alice, "/Rocket Bob high");
        assertEquals("you need a number as the second argument", last(alice));
        type(alice, "/Rocket Dave 3");
        assertEquals("We couldn't find Dave maybe you miss-spelled or they're offline.", last(alice));
        // None of the refusals reached the explosion.
        assertTrue(server.getWorld("world").explosions.isEmpty());
    }
}
