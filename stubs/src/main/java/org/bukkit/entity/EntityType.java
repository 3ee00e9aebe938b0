// Stand-in of the server API's entity types: those the plug-in spawns, and players.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, CREEPER, LLAMA, ZOMBIE
}
