/*
 * Builds item stacks from a material, amount, data (damage) value and display name, with an
 * optional lore.
 */
package com.AlvoBex.Resources;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemMaker {
	
	/**
	 * A stack of the type with the data (damage) value and display name.
	 */
	@SuppressWarnings("deprecation")
	public static ItemStack createItem(Material material, int amount, int data, String name) {
		// The data value is narrowed to short, so a value outside the short range wraps.
		ItemStack item = new ItemStack(material, amount, (short) data);
		ItemMeta itemM = item.getItemMeta();
		itemM.setDisplayName(name);
		item.setItemMeta(itemM);
		return item;
	}
	
	/**
	 * Builds the named stack with the four-argument form, then sets the lore on that stack's meta.
	 */
	public static ItemStack createItem(Material material, int amount, int data, String name, List<String> lore) {
		ItemStack item = createItem(material, amount, data, name);
		ItemMeta itemM = item.getItemMeta();
		itemM.setLore(lore);
		item.setItemMeta(itemM);
		return item;
	}
	
}
