/*
 * Drives the menu click handling and each punishment through the fake server, with alice as the
 * clicker and bob as the usual target. The menus are TrollTable's static inventories. STG is the
 * top menu and IM the invisibility menu. PlayerList holds one head per online player, and picking
 * a head opens a "Pick a punishment" inventory for that player. Most tests pick one punishment and
 * check the fake world, the target's state, or the last chat line seen by alice or bob.
 */
package me.brirevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class TrollListenerTest extends TrollTest {

    /**
     * Most tests look at the overworld named "world". The nether is only reached in banishment and
     * resetToDefault.
     */
    World world() {
        return server.getWorld("world");
    }

    @Test
    void glassOpensTheInvisibilityMenu() {
        // Alice needs the menu node because the top menu here is opened by typing /ST. Slot 0 of
        // that menu then opens IM.
        alice.permissions.add("simpletrolls.menu");
        type(alice, "/ST");
        click(alice, 0);
        assertEquals(TrollTable.IM, alice.open);
    }

    @Test
    void invisibilityMenuHidesAndShowsTheClicker() {
        alice.open = TrollTable.IM;
        click(alice, 0);
        // Slot 0 of IM puts alice into the hidden set of both bob and herself, and slot 8 takes
        // her back out.
        assertEquals(Set.of(alice), bob.hidden);
        assertEquals(Set.of(alice), alice.hidden);
        // IM is set as the open menu again before the second click, so that click is read against
        // IM.
        alice.open = TrollTable.IM;
        click(alice, 8);
        assertTrue(bob.hidden.isEmpty());
        assertEquals("[ST] Now visible!", last(alice));
    }

    @Test
    void skullListsOneHeadPerOnlinePlayer() {
        alice.open = TrollTable.STG;
        click(alice, 1);
        // Slot 1 of the top menu fills PlayerList with a head per online player, named Alice and
        // then Bob. With two players, slot 2 stays empty.
        assertEquals(TrollTable.PlayerList, alice.open);
        assertEquals("Alice", TrollTable.PlayerList.getItem(0).getItemMeta().getDisplayName());
        assertEquals("Bob", TrollTable.PlayerList.getItem(1).getItemMeta().getDisplayName());
        assertNull(TrollTable.PlayerList.getItem(2));
    }

    @Test
    void headOpensThePunishmentsForThatPlayer() {
        alice.open = TrollTable.STG;
        click(alice, 1);
        // The second click on slot 1 picks Bob's head, so the punishment menu shows Bob's head in
        // slot 0.
        click(alice, 1);
        assertEquals("Pick a punishment", alice.open.getName());
        assertEquals("Bob", alice.open.getItem(0).getItemMeta().getDisplayName());
        // Bob picking Alice meanwhile leaves Alice's menu on Bob.
        bob.open = TrollTable.STG;
        click(bob, 1);
        click(bob, 0);
        assertEquals("Alice", bob.open.getItem(0).getItemMeta().getDisplayName());
        // Alice's menu still shows Bob after Bob picks Alice. Each clicker therefore gets their
        // own punishment menu rather than one shared inventory.
        assertEquals("Bob", alice.open.getItem(0).getItemMeta().getDisplayName());
    }

    @Test
    void everyMenuRefusesClicksOutsideAndOnNothingUsable() {
        alice.open = TrollTable.STG;
        // Slot -999 is Bukkit's slot number for a click outside the window. Each menu answers it
        // with a message, and a click on an unused slot is cancelled with a refusal.
        click(alice, -999);
        assertEquals("[ST] One must choose from inside the box!", last(alice));
        assertTrue(click(alice, 5).isCancelled());
        assertEquals("[ST] You can't choose that!", last(alice));
        alice.open = TrollTable.IM;
        click(alice, -999);
        assertEquals("[ST] One must choose from inside the box!", last(alice));
        assertTrue(click(alice, 4).isCancelled());
        assertEquals("[ST] You can't choose that!", last(alice));
        alice.open = TrollTable.STG;
        click(alice, 1);
        click(alice, -999);
        assertEquals("[ST] One must choose from inside the box!", last(alice));
        assertTrue(click(alice, 40).isCancelled());
        assertEquals("[ST] You can't choose that!", last(alice));
        click(alice, 1);
        click(alice, -999);
        // The punishment menu uses "select" in its outside message. It calls empty slot 30 air and
        // refuses slot 0, the target's own head, with the name appended directly.
        assertEquals("[ST] One must select from inside the box!", last(alice));
        click(alice, 30);
        assertEquals("[ST] You can't select air!", last(alice));
        click(alice, 0);
        assertEquals("[ST] You can't chooseBob", last(alice));
        // An unnamed item of Alice's own, below the 54 menu slots.
        alice.getInventory().addItem(new ItemStack(Material.DIRT));
        click(alice, 54);
        // Even a real item is refused with the air message when it has no display name, and the
        // punishment menu stays open.
        assertEquals("[ST] Air isn't an option", last(alice));
        assertEquals("Pick a punishment", alice.open.getName());
    }

    @Test
    void aPunishmentWithoutItsNodeIsRefused() {
        // Slot 1 holds Slay, not burn, so this click is refused. Bob keeps 20 health and the menu
        // stays open.
        punish("burn", 1);
        assertEquals("[ST]You lack permission.", last(alice));
        assertEquals(20, bob.getHealth());
        assertEquals("Pick a punishment", alice.open.getName());
    }

    @Test
    void slay() {
        punish("slay", 1);
        assertEquals(0, bob.getHealth());
        assertEquals("[ST] target has been slain!", last(alice));
    }

    @Test
    void slayKillsACreativeTarget() {
        // Creative mode does not protect the target from slay, unlike infect further down.
        bob.setGameMode(GameMode.CREATIVE);
        punish("slay", 1);
        assertEquals(0, bob.getHealth());
    }

    @Test
    void rocket() {
        punish("rocket", 2);
        // Each explosion entry holds a position followed by the blast power. Rocket blasts with
        // power 0.0 at bob's feet and then sets an upward velocity of 4.
        assertEquals(List.of("0.5 64.0 0.5 0.0"), world().explosions);
        assertEquals("0.0,4.0,0.0", bob.getVelocity().toString());
        assertEquals("KABOOM!", last(bob));
    }

    @Test
    void nightLightTogglesGlowing() {
        punish("nightlight", 3);
        assertTrue(bob.isGlowing());
        punish("nightlight", 3);
        assertFalse(bob.isGlowing());
        assertEquals("[ST] target is no longer glowing!", last(alice));
    }

    @Test
    void burn() {
        punish("burn", 4);
        // At 20 ticks per second, 400 fire ticks is 20 seconds of burning.
        assertEquals(400, bob.getFireTicks());
    }

    @Test
    void lavaTomb() {
        punish("lavatomb", 5);
        // Lava replaces the block under bob at 0 63 0. Bob is then moved down to that block's
        // corner, 0.0 63.0 0.0, not to its centre.
        assertEquals(Map.of("0 63 0", Material.LAVA), world().blocks);
        assertEquals("world 0.0 63.0 0.0", bob.getLocation().toString());
    }

    @Test
    void webIn() {
        punish("webin", 6);
        // Web goes into the same block under bob, and bob is moved to the same corner as in
        // lavaTomb.
        assertEquals(Map.of("0 63 0", Material.WEB), world().blocks);
        assertEquals("world 0.0 63.0 0.0", bob.getLocation().toString());
    }

    @Test
    void explodeEm() {
        punish("explodeem", 7);
        // The same blast position as rocket, but with power 8.0 and the same upward velocity of 4.
        assertEquals(List.of("0.5 64.0 0.5 8.0"), world().explosions);
        assertEquals("0.0,4.0,0.0", bob.getVelocity().toString());
    }

    @Test
    void apple() {
        punish("apple", 8);
        // The fake chat line in bob's name reaches both the clicker and the target.
        assertEquals("<Bob> I sure do like them apples ya got ther.", last(alice));
        assertEquals("<Bob> I sure do like them apples ya got ther.", last(bob));
    }

    @Test
    void shrooms() {
        punish("shrooms", 9);
        // Shrooms adds exactly these six effect types and no others.
        assertEquals(Set.of(PotionEffectType.BLINDNESS, PotionEffectType.CONFUSION, PotionEffectType.SPEED,
                PotionEffectType.SLOW_DIGGING, PotionEffectType.WEAKNESS, PotionEffectType.HUNGER), bob.effects.keySet());
    }

    @Test
    void falseDeathWithoutABedOnlyTellsTheClicker() throws InterruptedException {
        punish("falsedeath", 10);
        // The no-bed message comes after a delay, so the test waits for it. Bob never receives any
        // effect.
        await(() -> alice.messages.size() > 5, 5);
        assertEquals("[ST] We would teleport them back to their bed, but they don't have one!", last(alice));
        assertTrue(bob.effects.isEmpty());
    }

    @Test
    void maryPoppins() {
        punish("marypoppins", 11);
        // Levitation runs for 400 ticks, which is 20 seconds, and the third figure is 3.
        assertEquals("LEVITATION 400 3", bob.effects.get(PotionEffectType.LEVITATION).toString());
    }

    @Test
    void height() {
        punish("height", 12);
        // Bob keeps his x and z and is lifted to y 320.
        assertEquals("world 0.5 320.0 0.5", bob.getLocation().toString());
        assertEquals("Whatever you do, don't look down!", last(bob));
    }

    @Test
    void playMusicDisc11() {
        punish("disc11", 15);
        assertEquals(List.of(Sound.RECORD_11), bob.heard);
    }

    @Test
    void hole() {
        punish("hole", 16);
        // Twenty-one blocks, y 64 down to 44, are set to air and dirt remains at y 43. Bob ends at
        // y 63.5.
        assertEquals(21, world().blocks.size());
        assertEquals(Material.AIR, world().blocks.get("0 44 0"));
        assertEquals(Material.DIRT, world().getBlockAt(0, 43, 0).getType());
        assertEquals("world 0.5 63.5 0.5", bob.getLocation().toString());
    }

    @Test
    void holeStopsAtBedrock() {
        bob.teleport(new Location(world(), 0.5, 5, 0.5));
        punish("hole", 16);
        // Starting at y 5, digging clears y 5 down to 1, which is five blocks. It leaves the
        // bedrock at y 0 and sends an extra message before the usual one.
        assertEquals(5, world().blocks.size());
        assertEquals(Material.BEDROCK, world().getBlockAt(0, 0, 0).getType());
        assertEquals("[ST] target has been burried!", last(alice));
        assertTrue(alice.messages.stream().map(ChatColor::stripColor).toList().contains("[ST] We stopped digging because we hit bedrock!"));
        assertEquals("world 0.5 4.5 0.5", bob.getLocation().toString());
    }

    @Test
    void banishment() {
        punish("banishment", 17);
        assertEquals("world_nether 0.5 64.0 0.5", bob.getLocation().toString());
    }

    @Test
    void almostBroke() {
        ItemStack sword = new ItemStack(Material.IRON_SWORD), helmet = new ItemStack(Material.IRON_HELMET);
        ItemStack dirt = new ItemStack(Material.DIRT);
        bob.getInventory().addItem(sword);
        bob.getInventory().addItem(dirt);
        bob.getInventory().setHelmet(helmet);
        punish("almostbroke", 18);
        // Durability here counts damage taken. 249 for the iron sword and 164 for the iron helmet
        // are each one short of the item's maximum, while dirt has no durability and stays at 0.
        assertEquals(249, sword.getDurability());
        assertEquals(164, helmet.getDurability());
        assertEquals(0, dirt.getDurability());
    }

    @Test
    void falseRestart() {
        punish("falserestart", 19);
        assertEquals("Server Restarting, try again in a minute.", bob.kickReason);
        // The kick removes bob from the online players, leaving only alice.
        assertEquals(List.of(alice), List.copyOf(server.getOnlinePlayers()));
    }

    @Test
    void cursed() {
        ItemStack sword = new ItemStack(Material.IRON_SWORD), helmet = new ItemStack(Material.IRON_HELMET);
        bob.getInventory().addItem(sword);
        bob.getInventory().setHelmet(helmet);
        punish("cursed", 20);
        // Both the held item and the worn helmet get both curses at level 1.
        Map<Enchantment, Integer> curses = Map.of(Enchantment.BINDING_CURSE, 1, Enchantment.VANISHING_CURSE, 1);
        assertEquals(curses, sword.getEnchantments());
        assertEquals(curses, helmet.getEnchantments());
    }

    @Test
    void playerBlindness() {
        punish("playerblindness", 21);
        // Bob ends up with every online player hidden, alice and himself included.
        assertEquals(Set.of(alice, bob), bob.hidden);
    }

    @Test
    void playerBlindnessSparesTheClickerThemself() {
        // This overload makes alice the target of her own click.
        punish(alice, "playerblindness", 21);
        assertTrue(alice.hidden.isEmpty());
        assertEquals("[ST] It wouldn't do you any good if you made yourself blind!", last(alice));
    }

    @Test
    void infectSparesACreativeTarget() throws InterruptedException {
        bob.setGameMode(GameMode.CREATIVE);
        punish("infect", 22);
        await(() -> alice.messages.size() > 5, 5);
        // A creative target is refused after a delay, so no zombie spawns and health stays at 20.
        assertEquals("[ST]You can't kill this person, they are in the gamemode: creative", last(alice));
        assertEquals(20, bob.getHealth());
        assertTrue(world().entities.isEmpty());
    }

    @Test
    void llamaParty() {
        punish("llama", 23);
        // Thirty llamas spawn, each named after the target.
        assertEquals(30, world().entities.size());
        for (Entity llama : world().entities) {
            assertEquals(EntityType.LLAMA, llama.getType());
            assertEquals("Bob", llama.getCustomName());
        }
    }

    @Test
    void creeperParty() {
        punish("creepers", 24);
        assertEquals(30, world().entities.size());
        for (Entity creeper : world().entities) {
            assertEquals(EntityType.CREEPER, creeper.getType());
            // Every one of the 30 creepers gets 2000 fire ticks.
            assertEquals(2000, creeper.getFireTicks());
        }
    }

    @Test
    void spoopyNoise() {
        punish("spoopysounds", 25);
        assertEquals(1, bob.heard.size());
        // The clicker's message ends with the index of the sound played. The list below maps that
        // index to the sound bob heard, so its order matters.
        int played = Integer.parseInt(last(alice).substring("[ST]just played ".length()));
        assertEquals(List.of(Sound.BLOCK_NOTE_HARP, Sound.BLOCK_ANVIL_HIT, Sound.BLOCK_FIRE_EXTINGUISH,
                Sound.BLOCK_METAL_PRESSUREPLATE_CLICK_ON, Sound.BLOCK_NOTE_SNARE, Sound.BLOCK_METAL_HIT,
                Sound.ENTITY_CREEPER_PRIMED, Sound.ENTITY_ARMORSTAND_FALL, Sound.BLOCK_IRON_DOOR_CLOSE,
                Sound.ENTITY_PLAYER_BREATH).get(played), bob.heard.get(0));
    }

    @Test
    void falseCreeper() {
        punish("falsecreeper", 26);
        assertEquals(List.of(Sound.ENTITY_CREEPER_PRIMED), bob.heard);
    }

    @Test
    void resetToDefault() {
        bob.setMaxHealth(40);
        bob.hidePlayer(alice);
        bob.teleport(server.getWorld("world_nether").getSpawnLocation().add(7, 0, 7));
        // Reset puts max health back to 20, moves bob to the overworld spawn at 0 64 0 and unhides
        // alice.
        punish("reset", 45);
        assertEquals(20, bob.getMaxHealth());
        assertEquals("world 0.0 64.0 0.0", bob.getLocation().toString());
        assertEquals(Collections.emptySet(), bob.hidden);
    }

    @Test
    void fiftyDownloads() {
        punish("fakeop", 46);
        // Bob alone sees the fake server line naming him as opped.
        assertEquals("[Server: Opped Bob]", last(bob));
    }

}
