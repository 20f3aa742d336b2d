// Stand-in for the Bukkit server API (stubs/): the inventory a player has open above their own.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {
    private final Inventory top;
    private final PlayerInventory bottom;
    private final HumanEntity player;

    public InventoryView(Inventory top, PlayerInventory bottom, HumanEntity player) {
        this.top = top;
        this.bottom = bottom;
        this.player = player;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public HumanEntity getPlayer() {
        return player;
    }

    public String getTitle() {
        return top.getTitle();
    }

    /** Raw slots count the top inventory first, then the player's slots 9-35, then the hotbar 0-8. */
    public ItemStack getItem(int rawSlot) {
        if (rawSlot < top.getSize()) {
            return top.getItem(rawSlot);
        }
        int slot = rawSlot - top.getSize();
        return bottom.getItem(slot < 27 ? slot + 9 : slot - 27);
    }
}
