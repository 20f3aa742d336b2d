// Stand-in for the Bukkit server API (stubs/): a titled inventory that keeps copies of the stacks put into it.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null ? null : item.clone();
    }

    /** Puts each stack into the first empty slot; what found no room is returned by its argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            // Stacks never merge here; Bukkit first tops up similar partial stacks.
            int slot = firstEmpty();
            if (slot < 0) {
                left.put(i, add[i]);
            } else {
                setItem(slot, add[i]);
            }
        }
        return left;
    }

    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                return i;
            }
        }
        return -1;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    public void clear() {
        for (int i = 0; i < items.length; i++) {
            items[i] = null;
        }
    }
}
