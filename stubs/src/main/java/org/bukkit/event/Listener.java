// Stand-in for the Bukkit server API (stubs/): a class whose @EventHandler methods receive events.
package org.bukkit.event;

public interface Listener {
}
