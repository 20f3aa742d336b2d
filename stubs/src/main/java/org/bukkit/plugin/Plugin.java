// Stand-in for the Bukkit server API (stubs/): a loaded plug-in, as the scheduler and listeners take it.
package org.bukkit.plugin;

public interface Plugin {
}
