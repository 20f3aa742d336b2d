// Stand-in for the Bukkit server API (stubs/): the kinds of entity the stand-in world holds.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, CAVE_SPIDER, ZOMBIE, SLIME, FIREBALL, EXPERIENCE_ORB, DROPPED_ITEM
}
