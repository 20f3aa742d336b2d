// Stand-in for the Bukkit server API (stubs/): boss bar flags.
package org.bukkit.boss;

public enum BarFlag {
    DARKEN_SKY, PLAY_BOSS_MUSIC, CREATE_FOG
}
