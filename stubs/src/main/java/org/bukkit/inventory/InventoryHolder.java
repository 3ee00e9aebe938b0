// Stand-in of the server API's owner of an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
