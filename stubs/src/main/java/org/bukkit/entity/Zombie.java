// Stand-in for the Bukkit server API (stubs/): a zombie; the server's own class is CraftZombie.
package org.bukkit.entity;

import org.bukkit.Location;

public abstract class Zombie extends LivingEntity {
    protected Zombie(Location location) {
        super(EntityType.ZOMBIE, location, 20);
    }
}
