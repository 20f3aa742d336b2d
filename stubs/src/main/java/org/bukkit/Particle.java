// Stand-in for the Bukkit server API (stubs/): the particles the plug-in spawns.
package org.bukkit;

public enum Particle {
    /**
     * Only FLAME, of Bukkit's many particles.
     */
    FLAME
}
