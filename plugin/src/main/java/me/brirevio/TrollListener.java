/*
 * Handles clicks in the plugin's four chest menus, told apart by inventory title: a start menu, a
 * visibility menu, a list of online players and a menu of pranks to run on one chosen player. Each
 * click in these menus is cancelled, so items cannot be moved, and the clicked item's type or
 * stripped display name picks the action. Picking a head in the player list opens a fresh copy of
 * the prank menu with that player's head in slot 0, and every prank click looks the target up
 * again by that head's name, so a player who has left is reported as offline. Timed pranks run on
 * new threads that sleep between steps and hand each change to a player back to the server thread
 * through the scheduler, while createDisplay builds the named menu items and STE sends every
 * tagged message.
 */
package me.brirevio;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class TrollListener implements Listener {
	/**
	 * Needed by the scheduler calls in the timed pranks, which queue their work on the server
	 * thread under this plugin.
	 */
	private final TrollMain plugin;

	public TrollListener(TrollMain plugin) {
		this.plugin = plugin;
		// Registering here means building one instance is enough for onInventoryClick to start
		// receiving clicks.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// The cast assumes whoever clicked is a player.
		Player player = (Player) event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem();
		Inventory inventory = event.getInventory();
		
		// Menus are matched by title alone, so any inventory sharing one of these titles is
		// handled here too. In the start menu, glass opens the visibility menu and a head opens
		// the player list.
		if(inventory.getName().equals(TrollTable.STG.getName())) {
			event.setCancelled(true);
			if (clicked != null) {
				switch (clicked.getType()) {
					case GLASS:
						player.openInventory(TrollTable.IM);
						break;
					case SKULL_ITEM:
						player.closeInventory();
						// Clearing first drops heads of players who have left since the list was
						// last built; heads then fill slots from 0 in the order the server lists
						// online players, each named with the player's name so a later click can
						// look them up.
						TrollTable.PlayerList.clear();
						int i = 0;
						for (Player target : Bukkit.getServer().getOnlinePlayers()) {
							// The lore is the Player object's text form, not the player's name.
							String lore = String.valueOf(target);
							createDisplay(Material.SKULL_ITEM, TrollTable.PlayerList, i, target.getName(), lore);
							i++;
						}
						player.openInventory(TrollTable.PlayerList);
						break;
					default:
						// Any other item shows a refusal message; the event was already cancelled
						// above, so nothing moves.
						STE(player, " You can't choose that!");
						break;
				}
			}else{
				// A null current item means the click landed on no item, such as outside the
				// window.
				STE(player, " One must choose from inside the box!");
			}
		}else if(inventory.getName().equals(TrollTable.IM.getName())){
			event.setCancelled(true);
			if (clicked != null) {
				switch (clicked.getType()) {
					case COBBLESTONE:
						player.closeInventory();
						STE(player, " Now visible!");
						for (Player players : Bukkit.getOnlinePlayers()) {
							players.showPlayer(player);
						}
						break;
					case GLASS:
						player.closeInventory();
						STE(player, " Now invisible!");
						for (Player players : Bukkit.getOnlinePlayers()) {
							players.hidePlayer(player);
						}
						break;
					default:
						STE(player, " You can't choose that!");
						break;
				}
			}else{
				STE(player, " One must choose from inside the box!");
			}
		}else if(inventory.getName().equals(TrollTable.PlayerList.getName())){
			event.setCancelled(true);
			if (clicked != null) {
				if(clicked.getType() == Material.SKULL_ITEM){
					player.closeInventory();
					// The head's display name was set to the player's name when the list was
					// built, so getPlayer can find them; null means they went offline between
					// opening the list and clicking.
					String playerAsString = event.getCurrentItem().getItemMeta().getDisplayName();
					final Player target = Bukkit.getServer().getPlayer(playerAsString);
					if(target == null){STE(player, " " + playerAsString + " is offline!");return;}
					// Each pick gets its own copy of the punishment menu, whose slot 0 holds the
					// target's head. Every later click in that menu reads its name back from that slot.
					Inventory punishment = Bukkit.createInventory(null, TrollTable.Punishment.getSize(), TrollTable.Punishment.getName());
					punishment.setContents(TrollTable.Punishment.getContents());
					createDisplay(Material.SKULL_ITEM, punishment, 0, target.getName(), target.getDisplayName());
					player.openInventory(punishment);
				}else{
					
					STE(player, " You can't choose that!");

				}
			}else{
				STE(player, " One must choose from inside the box!");
			}	
		}else if(inventory.getName().equals(TrollTable.Punishment.getName())){
			event.setCancelled(true);
			String TargetAsString = inventory.getItem(0).getItemMeta().getDisplayName();
			final Player target = Bukkit.getServer().getPlayer(TargetAsString);
			if(target == null){STE(player, " " + TargetAsString + " is offline!");return;}
			if (clicked != null) {
				// Each case name must match an item's stripped display name exactly, spaces and
				// punctuation included; each case checks its own permission first and returns on
				// refusal.
				if (clicked.getType() != Material.AIR) {
					// Colour codes are stripped so the plain names in the cases below match
					// however the item name is coloured. An item without a name gives "null".
					String trollName = String.valueOf(ChatColor.stripColor(clicked.getItemMeta().getDisplayName()));
					switch (trollName){
						case "Almost Broke":
							if(!player.hasPermission("simpletrolls.trolls.almostbroke")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							STE(player, " Setting tools, weapons & armor to 1 durability!");
							// Slots 0 to 35 are the hotbar and main storage; armour and the off
							// hand are handled separately inside the same loop.
							for(int index = 0; index < 36; index++){
								if(target.getInventory().getItem(index) != null){
									// Durability here counts damage taken, so setting it to max
									// minus one leaves one use. A diamond sword, max 1561, gets
									// 1560. Items with no durability, such as blocks, keep theirs.
									short setDur = target.getInventory().getItem(index).getType().getMaxDurability();
									if(setDur > 0) target.getInventory().getItem(index).setDurability((short)(setDur - 1));
								}
								if(target.getInventory().getBoots() != null){
									short setDur = target.getInventory().getBoots().getType().getMaxDurability();
									if(setDur > 0) target.getInventory().getBoots().setDurability((short)(setDur - 1));
								}
								if(target.getInventory().getChestplate() != null){
									short setDur = target.getInventory().getChestplate().getType().getMaxDurability();
									if(setDur > 0) target.getInventory().getChestplate().setDurability((short)(setDur - 1));
								}
								if(target.getInventory().getHelmet() != null){
									short setDur = target.getInventory().getHelmet().getType().getMaxDurability();
									if(setDur > 0) target.getInventory().getHelmet().setDurability((short)(setDur - 1));
								}
								if(target.getInventory().getLeggings() != null){
									short setDur = target.getInventory().getLeggings().getType().getMaxDurability();
									if(setDur > 0) target.getInventory().getLeggings().setDurability((short)(setDur - 1));
								}
								if(target.getInventory().getItemInOffHand() != null){
									short setDur = target.getInventory().getItemInOffHand().getType().getMaxDurability();
									if(setDur > 0) target.getInventory().getItemInOffHand().setDurability((short)(setDur - 1));
								}
							}break;
						case "Banishment":
							if(!player.hasPermission("simpletrolls.trolls.banishment")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							// Only a world named world_nether is used; without it the target stays
							// where they are.
							if(Bukkit.getWorld("world_nether") != null){
								target.teleport(Bukkit.getWorld("world_nether").getSpawnLocation());
								STE(player, " target has been banished to the nether!");
							}else{
								STE(player," Could not set world, \"world_nether\" not found.");
							}
						break;
						case "Burn":
							if(!player.hasPermission("simpletrolls.trolls.burn")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							// 400 ticks is 20 seconds at 20 ticks a second.
							target.setFireTicks(400);
							STE(player, " target has been set on fire for exactly 20 seconds!");
						break;
						case "Cursed!":
							if(!player.hasPermission("simpletrolls.trolls.cursed")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							STE(player, " Cursing, please wait...");
							// addUnsafeEnchantment applies both curses even to items that could
							// not normally carry them, such as blocks.
							for(int index = 0; index < 36; index++){
								if(target.getInventory().getItem(index) != null){
									target.getInventory().getItem(index).addUnsafeEnchantment(Enchantment.BINDING_CURSE, 1);
									target.getInventory().getItem(index).addUnsafeEnchantment(Enchantment.VANISHING_CURSE, 1);
								}
								if(target.getInventory().getBoots() != null){
									target.getInventory().getBoots().addUnsafeEnchantment(Enchantment.BINDING_CURSE, 1);
									target.getInventory().getBoots().addUnsafeEnchantment(Enchantment.VANISHING_CURSE, 1);
								}
								if(target.getInventory().getChestplate() != null){
									target.getInventory().getChestplate().addUnsafeEnchantment(Enchantment.BINDING_CURSE, 1);
									target.getInventory().getChestplate().addUnsafeEnchantment(Enchantment.VANISHING_CURSE, 1);
								}
								if(target.getInventory().getHelmet() != null){
									target.getInventory().getHelmet().addUnsafeEnchantment(Enchantment.BINDING_CURSE, 1);
									target.getInventory().getHelmet().addUnsafeEnchantment(Enchantment.VANISHING_CURSE, 1);
								}
								if(target.getInventory().getLeggings() != null){
									target.getInventory().getLeggings().addUnsafeEnchantment(Enchantment.BINDING_CURSE, 1);
									target.getInventory().getLeggings().addUnsafeEnchantment(Enchantment.VANISHING_CURSE, 1);
								}
								if(target.getInventory().getItemInOffHand() != null){
									target.getInventory().getItemInOffHand().addUnsafeEnchantment(Enchantment.BINDING_CURSE, 1);
									target.getInventory().getItemInOffHand().addUnsafeEnchantment(Enchantment.VANISHING_CURSE, 1);
								}
							}
							STE(player, " Successfully cursed!");
						break;
						case "50 Downloads!":
							if(!player.hasPermission("simpletrolls.trolls.fakeop")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							STE(player, " target now thinks they're an Operator");
							// Only the target sees this grey italic line, worded like a server
							// notice; nothing about their permissions changes.
							target.sendMessage(ChatColor.ITALIC + "" + ChatColor.GRAY + "[Server: Opped " + target.getName() + "]");
						break;
						case "Creeper Party":
							if(!player.hasPermission("simpletrolls.trolls.creepers")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							// index runs 0 through 29, so 30 creepers spawn. Each is set burning
							// for 2000 ticks.
							for(int index = 0; index < 30 ; index++) {
							final Entity creeper = target.getWorld().spawnEntity(target.getLocation(), EntityType.CREEPER);
							creeper.setFireTicks(2000);
							}
						break;
						case "Explode 'Em":
							if(!player.hasPermission("simpletrolls.trolls.explodeem")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							// Explosion power 8 at the target's feet, then an upward velocity of 4
							// on the y axis throws them into the air.
							final Vector Launch1 = new Vector(0,4,0);
							    // The world is found again by the target's own world name, which
							    // gives the world the target is standing in.
							    Bukkit.getWorld(target.getWorld().getName()).createExplosion(target.getLocation(), 8F);
							    target.setVelocity(Launch1);
							STE(player, " You hear an explosion in the distance.");
						break;
						case "False Creeper":
							if(!player.hasPermission("simpletrolls.trolls.falsecreeper")){STE(player, "You lack permission.");return;}
							STE(player, "just played a creeper sound!");
							// Only the target hears it, at volume 5 and the lowest pitch; the menu
							// is left open.
							target.playSound(target.getLocation(), Sound.ENTITY_CREEPER_PRIMED, 5, 0);
						break;
						case "False Restart":
							if(!player.hasPermission("simpletrolls.trolls.falserestart")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							STE(player, " player kicked by \"False Restart\"");
							// The kick message imitates a restart while the server keeps running.
							target.kickPlayer("Server Restarting, try again in a minute.");
						break;
						case "FalseDeath":
							if(!player.hasPermission("simpletrolls.trolls.falsedeath")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							// The bed check happens on the worker thread as it starts; with no bed
							// the whole timeline is skipped and only a message is sent.
							Thread falsedeath = new Thread(new Runnable() {
								public void run() {
									if(target.getBedSpawnLocation() != null){
										try{
											//message stating what's happening
											STE(player, " Enjoy the show!");
			
											// Timeline: confusion at 0 s, blindness at 5 s,
											// levitation at 10 s, teleport home at 15 s, then a
											// second sound 7 s after the first. Each effect is 400
											// ticks, which is 20 seconds at 20 ticks a second.
											// This thread only waits; what it does to the target
											// runs on the server thread.
											Bukkit.getScheduler().runTask(plugin, () -> target.addPotionEffect(new PotionEffect (PotionEffectType.CONFUSION, 400,3)));
											Thread.sleep(5000);
											Bukkit.getScheduler().runTask(plugin, () -> target.addPotionEffect(new PotionEffect (PotionEffectType.BLINDNESS, 400,3)));
											Thread.sleep(5000);
											Bukkit.getScheduler().runTask(plugin, () -> target.addPotionEffect(new PotionEffect (PotionEffectType.LEVITATION, 400,3)));
											Thread.sleep(5000);
											// The bed location is read again here on the server
											// thread, and removing all three effects ends them
											// early instead of letting their 20 seconds run out.
											Bukkit.getScheduler().runTask(plugin, () -> {
												target.teleport(target.getBedSpawnLocation());
												target.removePotionEffect(PotionEffectType.CONFUSION);
												target.removePotionEffect(PotionEffectType.BLINDNESS);
												target.removePotionEffect(PotionEffectType.LEVITATION);
												target.playSound(target.getBedSpawnLocation(), Sound.ENTITY_CAT_HISS, 1, 0);
											});
											// The whole show lasts 5 + 5 + 5 + 7 = 22 seconds from
											// the first effect to the last sound.
											Thread.sleep(7000);
											Bukkit.getScheduler().runTask(plugin, () -> target.playSound(target.getBedSpawnLocation(), Sound.ENTITY_PLAYER_SMALL_FALL, 3, 0));
										}catch(InterruptedException e){
											//Message if error occurs
											STE(player, " UNKNOWN ERROR! EXCEPTION FAILURE");
										}
									}else{
										STE(player, " We would teleport them back to their bed, but they don't have one!");
									}		
								}
							});
							falsedeath.start();
						break;
						case "FalseLag":
							if(!player.hasPermission("simpletrolls.trolls.falselag")){STE(player, "You lack permission.");return;}
							player.closeInventory();	
							// Every 750 ms for 35 rounds the target is sent back to where they
							// stood when the prank began, undoing any walking; the run lasts 35 x
							// 0.75 = 26.25 seconds.
							Thread fakelag = new Thread(new Runnable() {
								public void run() {
									//message stating what's happening
									STE(player, " the target's lag is real!");
									//Create location for target to teleport to
									Location targetLoc = target.getLocation();
									//Loop, running 35 times
									for(int k = 0 ; k <35;k++){
										// An interrupt only sends a message; the loop carries on
										// with the next round.
										try{
											//wait for .75 seconds
											Thread.sleep(750);
											Bukkit.getScheduler().runTask(plugin, () -> target.teleport(targetLoc));
											// k == 34 is the last round, so the kick is queued
											// right after the final teleport.
											if(k == 34){
												Bukkit.getScheduler().runTask(plugin, () -> target.kickPlayer("Error - Lost Connection"));
											}
										}catch(InterruptedException e){
											//Message if error occurs
											STE(player, " ERROR!");
										}
									}
								}
							});
							fakelag.start();
						break;	
						case "Height":
							if(!player.hasPermission("simpletrolls.trolls.height")){STE(player, "You lack permission.");return;}
							STE(player, " watch the skys!");
							target.sendMessage(ChatColor.RED + "Whatever you do, don't look down!");
							player.closeInventory();
							// The height is added to the current spot, not fixed: a target at y=70
							// is sent to y=326.
							target.teleport(target.getLocation().add(0, 256, 0));
						break;
						case "Hole":
							if(!player.hasPermission("simpletrolls.trolls.hole")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							// Digging starts at the block the target stands in, using block
							// coordinates so each step moves down by a whole block.
							Location DigSpot = target.getLocation().getBlock().getLocation();
							int j = 0;
							// j reaches 1 on the first pass and the loop repeats while j is at
							// most 20, so up to 21 blocks are cleared: from y=64 that is y=64 down
							// to y=44.
							do{
								j++;
								Block DigBlock = DigSpot.getBlock();
								// Bedrock or a barrier ends the digging early; blocks already
								// cleared above it stay air.
								if(DigBlock.getType() == Material.BEDROCK || DigBlock.getType() == Material.BARRIER){
									STE(player, " We stopped digging because we hit bedrock!");
									break;
								}
								DigBlock.setType(Material.AIR);
								// Each pass clears the block one lower than the pass before.
								DigSpot.subtract(0,1,0);
							}while(j<=20);
								STE(player, " target has been burried!");
								// The target goes half a block below the block they stood on,
								// at the top of the shaft, centred on the block, however deep the
								// dig went. With the y=64 example that is y=63.5.
								target.teleport(target.getLocation().getBlock().getLocation().add(.5,-.5,.5));
						break;
						case "Jitters":
							if(!player.hasPermission("simpletrolls.trolls.jitters")){STE(player, "You lack permission.");return;}
							player.closeInventory();			
							// Records where the target stands, waits 10 seconds, records their new
							// spot and sends them back to the first, then 3 seconds later sends
							// them to the second, so they jump back and forth once.
							Thread tptarget = new Thread(new Runnable() {
								public void run() {
								    //Message stating what's about to happen
									STE(player, " target teleports in 10 seconds!");
									//Try statement, setting up targetLoc var
									try{
										//Set new var
										Location targetLoc = target.getLocation();
										//Wait 10 seconds
										Thread.sleep(10000);
										//Create new var
										Location target1Loc = target.getLocation();
										//Teleport target
										Bukkit.getScheduler().runTask(plugin, () -> target.teleport(targetLoc));
										//Message stating what's about to happen
										STE(player, " target is about to teleport again!");
										//Wait 3 seconds
										Thread.sleep(3000);
										//Message stating what happened
										STE(player, " target is done teleporting.");
										//Teleport target
										Bukkit.getScheduler().runTask(plugin, () -> target.teleport(target1Loc));
									}catch(InterruptedException e){
										//Catch ERROR
										STE(player, " ERROR!");
									}
								}
							});
							tptarget.start();
						break;
						case "Llama Party":
							if(!player.hasPermission("simpletrolls.trolls.llama")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							// Runs 0 through 29, so 30 llamas spawn, each named after the target.
							for(int index = 0; index < 30 ; index++) {
							final Entity Llama = target.getWorld().spawnEntity(target.getLocation(), EntityType.LLAMA);
							Llama.setCustomName(target.getName());
							}
						break;
						case "Lava Tomb":
							if(!player.hasPermission("simpletrolls.trolls.lavatomb")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							STE(player, " target has been dropped into lava!");
							// This is the block under the target's feet; teleporting to its
							// location puts them at that block's lower corner, inside it, just
							// before it turns to lava.
							Block block = target.getLocation().subtract(0, 1, 0).getBlock();
							target.teleport(block.getLocation());
							block.setType(Material.LAVA);
						break;
						case "Slay":
							if(!player.hasPermission("simpletrolls.trolls.slay")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							// Damage equal to current health kills a player who can be hurt;
							// creative players ignore damage, so their health is set to zero
							// directly.
							if(target.getGameMode() != GameMode.CREATIVE){
								target.damage(target.getHealth());
							}else{
								target.setHealth(0.0);
							}
							STE(player, " target has been slain!");
						break;
						case "Spoopy Noise":
							if(!player.hasPermission("simpletrolls.trolls.spoopysounds")){STE(player, "You lack permission.");return;}
							Random rand = new Random();
							// nextInt(10) gives 0 through 9, one sound per value, and the number
							// drawn is shown to the clicker.
							int playsound = rand.nextInt(10);
							STE(player, "just played " + playsound);
							switch (playsound){
								case 0:{
									target.playSound(target.getLocation(), Sound.BLOCK_NOTE_HARP, 5, 1);}
									break;
								case 1:
									target.playSound(target.getLocation(), Sound.BLOCK_ANVIL_HIT, 5, 1);
									break;
								case 2:
									target.playSound(target.getLocation(), Sound.BLOCK_FIRE_EXTINGUISH, 5, 0);
									break;
								case 3:
									target.playSound(target.getLocation(), Sound.BLOCK_METAL_PRESSUREPLATE_CLICK_ON, 5, 0);
									break;
								case 4:
									target.playSound(target.getLocation(), Sound.BLOCK_NOTE_SNARE, 5, 1);
									break;
								case 5:
									target.playSound(target.getLocation(), Sound.BLOCK_METAL_HIT, 5, 0);
									break;
								case 6:
									target.playSound(target.getLocation(), Sound.ENTITY_CREEPER_PRIMED, 5, 0);
									break;
								case 7:
									target.playSound(target.getLocation(), Sound.ENTITY_ARMORSTAND_FALL, 5, 1);
									break;
								case 8:
									target.playSound(target.getLocation(), Sound.BLOCK_IRON_DOOR_CLOSE, 5, 0);
									break;
								case 9:
									target.playSound(target.getLocation(), Sound.ENTITY_PLAYER_BREATH, 5, 1);
									break;
								default:
									target.playSound(target.getLocation(), Sound.ENTITY_POLAR_BEAR_WARNING, 5, 0);
									break;
							}
						break;
						case "Rocket":
							if(!player.hasPermission("simpletrolls.trolls.rocket")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							final Vector launch = new Vector(0,4,0);
							    // Power 0 here against 8 in Explode 'Em; the launch velocity is
							    // the same.
							    Bukkit.getWorld(target.getWorld().getName()).createExplosion(target.getLocation(), 0F);
							    target.setVelocity(launch);
							STE(player, " target has been thrown into the air!");
							target.sendMessage(ChatColor.RED + "KABOOM!");
						break;
						case "Play Music Disc 11":
							if(!player.hasPermission("simpletrolls.trolls.disc11")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							target.playSound(target.getLocation(), Sound.RECORD_11, 3, 0);
							STE(player, " I just can't get enough of these creepy tunes!");
						break;
						case "Reset to Default":
							if(!player.hasPermission("simpletrolls.trolls.reset")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							// Puts back what other pranks change: max health to 20, position to
							// the top of the main world's spawn column, and sight of every online
							// player taken away by Player Blindness.
							target.setMaxHealth(20.0);
							if(Bukkit.getWorld("world")!= null)
							{
								Location Spawn = Bukkit.getWorld("world").getSpawnLocation();
								// getHighestBlockAt moves the target to the top of the spawn
								// column rather than the spawn point's own height.
								target.teleport(Spawn.getBlock().getWorld().getHighestBlockAt(Spawn).getLocation());
							}else{
								STE(player," Could not set world, \"world\" not found.");
							}
							for(Player players : Bukkit.getOnlinePlayers())
							{
								target.showPlayer(players);
							}
							STE(player, ": Set available stats to default settings.");
						break;
						case "Shrooms":
							if(!player.hasPermission("simpletrolls.trolls.shrooms")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							STE(player, " This'll be good!");
							// 8000 ticks is 400 seconds at 20 ticks a second; amplifiers count
							// from zero, so 4 is level 5.
							target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,8000,4));
							target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,8000,4));
							target.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,8000,1));
							target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING,8000,6));
							target.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS,8000,6));
							target.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER,8000,6));
							target.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,8000,1));
						break;
						case "Player Blindness":
							if(!player.hasPermission("simpletrolls.trolls.playerblindness")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							// A player cannot blind themselves; otherwise every online player, the
							// clicker included, is hidden from the target until Reset to Default
							// shows them again.
							if(player != target){
								STE(player, " Toggling player blindness for " + target.getDisplayName() + ChatColor.DARK_RED + "can no longer see other players." );
							for(Player players : Bukkit.getOnlinePlayers()){
								target.hidePlayer(players);
							}
							}else{
								STE(player, " It wouldn't do you any good if you made yourself blind!");
							}
							player.closeInventory();
						break;
						case "Mary Poppins":
							if(!player.hasPermission("simpletrolls.trolls.marypoppins")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							STE(player, " target has lift off!");
					        target.removePotionEffect(PotionEffectType.LEVITATION);
					        // Removing the current levitation first leaves the new 400-tick effect
					        // as the only one of that type on the target.
					        target.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION,400,3));
						break;
						case "Web In":
							if(!player.hasPermission("simpletrolls.trolls.webin")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							STE(player, " target has been dropped into cobwebs!");
							player.closeInventory();
							// Same steps as Lava Tomb, with cobweb in place of lava.
							Block block1 = target.getLocation().subtract(0, 1, 0).getBlock();
							target.teleport(block1.getLocation());
							block1.setType(Material.WEB);
						break;
						case "Infect":
							if(!player.hasPermission("simpletrolls.trolls.infect")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							// Creative and spectator targets only produce a message; others get
							// confusion and hunger for 20 seconds, are killed 8 seconds later and
							// leave a zombie bearing their display name.
							Thread infect = new Thread(new Runnable() {
								public void run() {
									try{
										if(target.getGameMode() != GameMode.SURVIVAL && target.getGameMode() != GameMode.ADVENTURE){
											STE(player, "You can't kill this person, they are in the gamemode: " + target.getGameMode().toString().toLowerCase());
									}else{
										Bukkit.getScheduler().runTask(plugin, () -> {
											target.addPotionEffect(new PotionEffect (PotionEffectType.CONFUSION, 400,3));
											target.addPotionEffect(new PotionEffect (PotionEffectType.HUNGER, 400,3));
										});
										Thread.sleep(8000);
										// The zombie is spawned before the damage, at the target's
										// position and with their display name, so it stands where
										// they fall. It is set on fire 30 seconds later.
										// Spawning and damage run on the server thread; this
										// thread only waits.
										Entity zombie = Bukkit.getScheduler().callSyncMethod(plugin, () -> target.getWorld().spawnEntity(target.getLocation(),EntityType.ZOMBIE)).get();
										Bukkit.getScheduler().runTask(plugin, () -> {
											zombie.setCustomName(target.getDisplayName());
								        	target.damage(target.getHealth());
										});
							        	STE(player, "Target has been replaced by their zombie counterpart.");
							        	Thread.sleep(30000);
							        	Bukkit.getScheduler().runTask(plugin, () -> {
							        		// 1000 fire ticks is 50 seconds at 20 ticks a second.
							        		zombie.setInvulnerable(false);
							        		zombie.setFireTicks(1000);
							        	});
									}		
									}catch(InterruptedException | ExecutionException e){
										//Catch ERROR
										STE(player, "FATAL ERROR!");
									}
								}
							});
							infect.start();
						break;
						case "NightLight":
							if(!player.hasPermission("simpletrolls.trolls.nightlight")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							// A toggle: picking it again on a glowing target turns the glow off.
							if(target.isGlowing() == false){
								target.setGlowing(true);
								STE(player, " target is now glowing!");
							}else{
								target.setGlowing(false);
								STE(player, " target is no longer glowing!");
							}
						break;
						case "An apple.":
							if(!player.hasPermission("simpletrolls.trolls.apple")){STE(player, "You lack permission.");return;}
							player.closeInventory();
							// The line is sent as chat from the target, so other players see it as
							// the target's own message.
							target.chat("I sure do like them apples ya got ther.");
						break;
						case "null":
							STE(player, " Air isn't an option");
						break;
						default:
							STE(player, " You can't choose" + clicked.getItemMeta().getDisplayName());
					}
				}else{
					STE(player, " You can't select air!");
				}
			}else{
				STE(player, " One must select from inside the box!");
			}
		}
	}
	
	/**
	 * Builds a new item of the given material named name, with lore as its single lore line, and
	 * puts it in slot Slot of inv, replacing whatever was there. Names set here are what the click
	 * handler later reads back to find players.
	 */
	public static void createDisplay(Material material, Inventory inv, int Slot, String name, String lore) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
        
        meta.setDisplayName(name);
        
        ArrayList<String> Lore = new ArrayList<String>();
        
        Lore.add(lore);
       
        
        meta.setLore(Lore);
        item.setItemMeta(meta);
		inv.setItem(Slot, item);
	}
	/**
	 * Every message to a clicker goes through here, prefixed with a green and red [ST] tag and
	 * shown in dark red.
	 */
	public static void STE(Player player, String string){
		player.sendMessage(ChatColor.GREEN + "[" + ChatColor.RED + "ST" + ChatColor.GREEN + "]" + ChatColor.DARK_RED + string);
	}
}
