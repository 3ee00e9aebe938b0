// Stand-in of the server API's HumanEntity: what clicks in an inventory.
package org.bukkit.entity;

public interface HumanEntity {
}
