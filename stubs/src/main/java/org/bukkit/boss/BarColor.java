// Stand-in for the Bukkit server API (stubs/): boss bar colours.
package org.bukkit.boss;

public enum BarColor {
    BLUE, GREEN, PINK, PURPLE, RED, WHITE, YELLOW
}
