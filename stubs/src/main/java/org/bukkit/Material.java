// Stand-in of the server API's materials: those the plug-in uses, and the tools whose durability it reads (real values).
package org.bukkit;

public enum Material {
    AIR, ANVIL, APPLE, BARRIER, BED, BEDROCK, BOOKSHELF, CARPET, COBBLESTONE, DIRT, END_ROD, FIREBALL, FIREWORK,
    FIREWORK_CHARGE, GLASS, GLOWSTONE, ICE, IRON_INGOT, LAVA, LAVA_BUCKET, LEATHER, NETHERRACK, NOTE_BLOCK, RECORD_11,
    RED_MUSHROOM, REDSTONE, ROTTEN_FLESH, SKULL_ITEM, SPLASH_POTION, SULPHUR, TNT, WEB,
    IRON_SWORD(250), IRON_PICKAXE(250), IRON_HELMET(165);

    private final short maxDurability;

    Material() {
        this(0);
    }

    Material(int maxDurability) {
        this.maxDurability = (short) maxDurability;
    }

    public short getMaxDurability() {
        return maxDurability;
    }
}
