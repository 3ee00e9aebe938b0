// Stand-in of the server API's enchantments: those the plug-in adds.
package org.bukkit.enchantments;

public enum Enchantment {
    BINDING_CURSE, VANISHING_CURSE
}
