// Stand-in for the Bukkit server API (stubs/): the cave spider the world spawns.
package org.bukkit.entity;

import org.bukkit.Location;

public class Spider extends LivingEntity {
    public Spider(Location location) {
        // Gives CAVE_SPIDER; Bukkit's Spider type is SPIDER.
        super(EntityType.CAVE_SPIDER, location, 12);
    }
}
