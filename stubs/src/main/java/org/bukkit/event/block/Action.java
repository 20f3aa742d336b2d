// Stand-in for the Bukkit server API (stubs/): how a player used what was in their hand.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
