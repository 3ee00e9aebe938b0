// Stand-in of the server API's potion effect types: those the plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
    BLINDNESS, CONFUSION, HUNGER, LEVITATION, SLOW_DIGGING, SPEED, WEAKNESS
}
