/*
 * Checks the punishments whose effects only show up over time, with bob as the target. Each test
 * applies a punishment, waits for a condition on the fake players or world, and then asserts the
 * final state. The conditions it waits on are added effects, heard sounds, teleports, a kick or a
 * spawned entity.
 */
package me.brirevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** The punishments that run on the plug-in's own threads, with real sleeps. */
class TimedTrollTest extends TrollTest {

    @Test
    void falseDeathEndsAtTheBed() throws InterruptedException {
        World world = server.getWorld("world");
        // A bed location is set so false death has somewhere to end. Without one, the listener
        // test shows the clicker only gets a message and bob gets no effects.
        bob.setBedSpawnLocation(new Location(world, 9.5, 64, 9.5));
        punish("falsedeath", 10);
        await(() -> bob.effects.containsKey(PotionEffectType.CONFUSION), 2);
        await(() -> bob.effects.containsKey(PotionEffectType.LEVITATION), 12);
        // The second sound marks the end of the sequence. By then bob should be at the bed
        // location, all his effects should be cleared, and he should have heard the hiss before
        // the fall.
        await(() -> bob.heard.size() == 2, 25);
        assertEquals("world 9.5 64.0 9.5", bob.getLocation().toString());
        assertTrue(bob.effects.isEmpty());
        assertEquals(List.of(Sound.ENTITY_CAT_HISS, Sound.ENTITY_PLAYER_SMALL_FALL), bob.heard);
    }

    @Test
    void falseLagHoldsTheTargetThenKicks() throws InterruptedException {
        punish("falselag", 13);
        await(() -> alice.messages.size() > 5, 2);
        Thread.sleep(100);
        // Bob is moved away after the punishment has started. The next wait expects him pulled
        // back to where he stood, 0.5 64 0.5, and he is kicked much later.
        bob.teleport(new Location(server.getWorld("world"), 5, 64, 5));
        await(() -> bob.getLocation().toString().equals("world 0.5 64.0 0.5"), 2);
        await(() -> bob.kickReason != null, 30);
        assertEquals("Error - Lost Connection", bob.kickReason);
    }

    @Test
    void jittersSendsTheTargetBackThenForth() throws InterruptedException {
        punish("jitters", 14);
        await(() -> alice.messages.size() > 5, 2);
        Thread.sleep(100);
        bob.teleport(new Location(server.getWorld("world"), 5, 64, 5));
        // Jitters first returns bob to his starting point and then sends him forward to the place
        // he was moved to, 5.0 64 5.0. Only after that is the clicker told it is done.
        await(() -> bob.getLocation().toString().equals("world 0.5 64.0 0.5"), 12);
        await(() -> bob.getLocation().toString().equals("world 5.0 64.0 5.0"), 5);
        assertEquals("[ST] target is done teleporting.", last(alice));
    }

    @Test
    void infectReplacesTheTargetWithAZombie() throws InterruptedException {
        World world = server.getWorld("world");
        punish("infect", 22);
        await(() -> bob.effects.containsKey(PotionEffectType.HUNGER), 2);
        assertTrue(bob.effects.containsKey(PotionEffectType.CONFUSION));
        // The zombie spawns at bob's position carrying his name. Bob then dies, and the wait ends
        // when the zombie has exactly 1000 fire ticks.
        await(() -> !world.entities.isEmpty(), 10);
        Entity zombie = world.entities.get(0);
        assertEquals(EntityType.ZOMBIE, zombie.getType());
        assertEquals("Bob", zombie.getCustomName());
        assertEquals("world 0.5 64.0 0.5", zombie.getLocation().toString());
        await(() -> bob.getHealth() == 0, 2);
        await(() -> zombie.getFireTicks() == 1000, 32);
    }
}
