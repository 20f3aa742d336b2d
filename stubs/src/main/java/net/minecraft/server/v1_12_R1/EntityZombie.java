// Stand-in for the Minecraft server (stubs/): the game's zombie behind a CraftZombie.
package net.minecraft.server.v1_12_R1;

/**
 * Empty in this stub, unlike the server's zombie class.
 */
public class EntityZombie {
}
