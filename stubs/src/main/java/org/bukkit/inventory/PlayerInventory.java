// Stand-in for the Bukkit server API (stubs/): a player's 36 slots (hotbar 0-8), armour and off hand.
// As in 1.12, getContents() gives all 41: the 36 slots, the armour, then the off hand.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory extends Inventory {
    // Boots, leggings, chestplate, helmet, as getContents gives them in slots 36-39.
    private final ItemStack[] armor = new ItemStack[4];
    private ItemStack offHand;

    public PlayerInventory(InventoryHolder holder) {
        super(holder, 36, "container.inventory");
    }

    @Override
    public ItemStack[] getContents() {
        ItemStack[] all = Arrays.copyOf(super.getContents(), 41);
        System.arraycopy(armor, 0, all, 36, 4);
        all[40] = offHand;
        return all;
    }

    public ItemStack getHelmet() {
        return armor[3];
    }

    public void setHelmet(ItemStack helmet) {
        armor[3] = copy(helmet);
    }

    public ItemStack getChestplate() {
        return armor[2];
    }

    public void setChestplate(ItemStack chestplate) {
        armor[2] = copy(chestplate);
    }

    public ItemStack getLeggings() {
        return armor[1];
    }

    public void setLeggings(ItemStack leggings) {
        armor[1] = copy(leggings);
    }

    public ItemStack getBoots() {
        return armor[0];
    }

    public void setBoots(ItemStack boots) {
        armor[0] = copy(boots);
    }

    public ItemStack getItemInOffHand() {
        return offHand;
    }

    public void setItemInOffHand(ItemStack item) {
        offHand = copy(item);
    }

    public ItemStack getItemInMainHand() {
        // Always hotbar slot 0; Bukkit gives the slot the player has selected.
        return getItem(0);
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(0, item);
    }

    @Override
    public void clear() {
        super.clear();
        for (int i = 0; i < armor.length; i++) {
            armor[i] = null;
        }
        offHand = null;
    }

    private static ItemStack copy(ItemStack item) {
        return item == null ? null : item.clone();
    }
}
