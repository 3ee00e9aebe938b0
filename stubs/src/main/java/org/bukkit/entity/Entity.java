// Stand-in of the server API's Entity: where it is and what is set on it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private final EntityType type;
    private volatile Location location;
    private Vector velocity = new Vector(0, 0, 0);
    /**
     * Stays as set in this stub, while on the server fire ticks count down each tick.
     */
    private int fireTicks;
    private boolean glowing;
    private boolean invulnerable;
    private String customName;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public EntityType getType() {
        return type;
    }

    /** A new copy each call. */
    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location to) {
        location = to.clone();
        return true;
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    public boolean isGlowing() {
        return glowing;
    }

    public void setGlowing(boolean glowing) {
        this.glowing = glowing;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
    }
}
