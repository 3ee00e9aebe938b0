// Stand-in of the server API's click in an open inventory; slot -999 is outside the window, and slots
// past the menu's last are the clicker's own inventory, from its slot 0.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final HumanEntity who;
    private final Inventory inventory;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(HumanEntity who, Inventory inventory, int slot) {
        this.who = who;
        this.inventory = inventory;
        this.slot = slot;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /** Null outside the window, an AIR item on an empty slot. */
    public ItemStack getCurrentItem() {
        if (slot == -999) {
            return null;
        }
        ItemStack item = slot < inventory.getSize() ? inventory.getItem(slot) : who.getInventory().getItem(slot - inventory.getSize());
        return item != null ? item : new ItemStack(Material.AIR);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
