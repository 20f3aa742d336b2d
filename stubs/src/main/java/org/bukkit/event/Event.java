// Stand-in for the Bukkit server API (stubs/): something that happened, handed to the listeners in its handler list.
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}
