// Stand-in for the Bukkit server API (stubs/): an event whose action can be stopped.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
