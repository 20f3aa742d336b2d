package com.AlvoBex.Tags;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

public class BlockTags {
	
	/**
	 * The stacks that ItemStackGetter.saveInventory wrote under path, each back in its slot; a stack
	 * without a slot takes its place in the list. The array ends at the last stack.
	 */
	public static ItemStack[] getInventory(ConfigurationSection config, String path) {
		ConfigurationSection section = config.getConfigurationSection(path);
		List<ItemStack> items = new ArrayList<>();
		List<Integer> slots = new ArrayList<>();
		int size = 0;
		if(section != null) {
			for(String key : section.getKeys(false)) {
				// A stack without Slot takes its index among the stacks read so far, so the third
				// key gets slot 2.
				int slot = section.getInt(key + ".Slot", items.size());
				items.add(ItemStackGetter.getItemStack(section, key));
				slots.add(slot);
				size = Math.max(size, slot + 1);
			}
		}
		// Sized to the highest slot plus one, so gaps stay null. No section gives a zero-length
		// array.
		ItemStack[] inventory = new ItemStack[size];
		for(int x = 0; x < items.size(); x++) {
			// When two stacks share a slot, the later key wins.
			inventory[slots.get(x)] = items.get(x);
		}
		return inventory;
	}
	
}
