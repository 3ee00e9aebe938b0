// Stand-in of the server API's player inventory: 36 slots, the armour and the off hand.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    private ItemStack helmet, chestplate, leggings, boots, offHand;

    public PlayerInventory() {
        super(36, "Inventory");
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack item) {
        helmet = item;
    }

    public ItemStack getChestplate() {
        return chestplate;
    }

    public ItemStack getLeggings() {
        return leggings;
    }

    public ItemStack getBoots() {
        return boots;
    }

    public ItemStack getItemInOffHand() {
        return offHand;
    }
}
