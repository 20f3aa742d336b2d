// Stand-in for the Bukkit server API (stubs/): an entity with an inventory and an open inventory view.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity implements InventoryHolder {
    private final PlayerInventory inventory = new PlayerInventory(this);
    private InventoryView openView;

    protected HumanEntity(Location location, UUID uuid) {
        super(EntityType.PLAYER, location, uuid, 20);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** With nothing open, the view of the player's own crafting grid and inventory. */
    public InventoryView getOpenInventory() {
        if (openView == null) {
            return new InventoryView(new Inventory(this, 5, "container.crafting"), inventory, this);
        }
        return openView;
    }

    public InventoryView openInventory(Inventory inventory) {
        // No InventoryOpenEvent or InventoryCloseEvent fires here, unlike Bukkit.
        openView = new InventoryView(inventory, this.inventory, this);
        return openView;
    }

    public void closeInventory() {
        openView = null;
    }
}
