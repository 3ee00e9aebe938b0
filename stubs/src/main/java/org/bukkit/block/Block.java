// Stand-in of the server API's Block: one cell of a stand-in World.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Material getType() {
        Material set = world.blocks.get(x + " " + y + " " + z);
        if (set != null) {
            return set;
        }
        return y == 0 ? Material.BEDROCK : y > 0 && y < 64 ? Material.DIRT : Material.AIR;
    }

    public void setType(Material type) {
        // Only records the type; Bukkit's setType also applies block physics unless told not to.
        world.blocks.put(x + " " + y + " " + z, type);
    }
}
