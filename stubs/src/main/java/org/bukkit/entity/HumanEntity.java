// Stand-in of the server API's HumanEntity: what clicks in an inventory.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity {
    PlayerInventory getInventory();
}
