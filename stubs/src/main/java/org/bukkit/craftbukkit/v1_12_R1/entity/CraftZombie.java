// Stand-in for the Bukkit server (stubs/): the server's own zombie class, with its handle.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.EntityZombie;

import org.bukkit.Location;
import org.bukkit.entity.Zombie;

public class CraftZombie extends Zombie {
    /**
     * This handle is new and tied to nothing; Bukkit's wraps the game's own zombie.
     */
    private final EntityZombie handle = new EntityZombie();

    public CraftZombie(Location location) {
        super(location);
    }

    public EntityZombie getHandle() {
        return handle;
    }
}
