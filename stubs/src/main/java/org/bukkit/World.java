// Stand-in of a flat world: y 0 bedrock, 1 to 63 dirt, air above, except the blocks that were set.
package org.bukkit;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final String name;
    /** The blocks that were set, by "x y z". */
    public final Map<String, Material> blocks = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<Entity> entities = new CopyOnWriteArrayList<>();
    /** "x y z power" of each explosion; no physics. */
    public final List<String> explosions = new CopyOnWriteArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** On the ground above the column at 0, 0. */
    public Location getSpawnLocation() {
        return new Location(this, 0.5, 64, 0.5);
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    /** The block just above the topmost block that is not air. */
    public Block getHighestBlockAt(Location location) {
        Block column = location.getBlock();
        int y = 320;
        while (y > 0 && getBlockAt(column.getX(), y - 1, column.getZ()).getType() == Material.AIR) {
            y--;
        }
        return getBlockAt(column.getX(), y, column.getZ());
    }

    public boolean createExplosion(Location at, float power) {
        explosions.add(at.getX() + " " + at.getY() + " " + at.getZ() + " " + power);
        return true;
    }

    public Entity spawnEntity(Location at, EntityType type) {
        Entity entity = new Entity(type, at);
        entities.add(entity);
        return entity;
    }
}
