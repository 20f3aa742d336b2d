// Stand-in for the Bukkit server API (stubs/): what owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
