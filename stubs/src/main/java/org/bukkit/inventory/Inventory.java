// Stand-in of the server API's Inventory: numbered slots under a title.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public String getName() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void setContents(ItemStack[] contents) {
        System.arraycopy(contents, 0, items, 0, items.length);
    }

    /** Into the first empty slot. */
    public void addItem(ItemStack item) {
        // With no empty slot, indexOf gives -1 and this throws, where the server API returns the
        // items left over.
        int slot = Arrays.asList(items).indexOf(null);
        items[slot] = item;
    }

    public void clear() {
        Arrays.fill(items, null);
    }
}
