// Stand-in for the Bukkit server API (stubs/): the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
    /**
     * Only three of Bukkit's sounds.
     */
    BLOCK_ANVIL_LAND, ENTITY_CHICKEN_EGG, ENTITY_CREEPER_DEATH
}
