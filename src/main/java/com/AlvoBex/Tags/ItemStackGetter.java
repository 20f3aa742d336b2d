package com.AlvoBex.Tags;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Reads and writes item stacks in the form of the kit files: Type, Amount, Data, DisplayName, Lore,
 * Enchants (Ench1, Ench2, ... with EnchantmentName and Level) and Slot.
 */
public class ItemStackGetter {
	
	public static ItemStack getItemStack(ConfigurationSection config, String path) {
		// Reads the stack stored in the child section at path.
		return getItemStack(config.getConfigurationSection(path));
	}
	
	/**
	 * Amount and an enchantment's Level are 1 when absent; '&' colour codes in the name and lore
	 * become colours.
	 */
	@SuppressWarnings("deprecation")
	public static ItemStack getItemStack(ConfigurationSection section) {
		// Type must be an exact Material constant name, or valueOf throws. Data is 0 when absent.
		ItemStack item = new ItemStack(Material.valueOf(section.getString("Type")), section.getInt("Amount", 1), (short) section.getInt("Data"));
		ItemMeta itemM = item.getItemMeta();
		
		// Without DisplayName the stack keeps its default name.
		if(section.getString("DisplayName") != null)
			itemM.setDisplayName(ChatColor.translateAlternateColorCodes('&', section.getString("DisplayName")));
		
		List<String> lore = new ArrayList<>();
		for(String line : section.getStringList("Lore")) {
			lore.add(ChatColor.translateAlternateColorCodes('&', line));
		}
		// An empty or missing Lore leaves the lore unset.
		if(lore.size() > 0)
			itemM.setLore(lore);
		
		ConfigurationSection enchants = section.getConfigurationSection("Enchants");
		if(enchants != null) {
			for(String key : enchants.getKeys(false)) {
				// Names are the Bukkit enchantment names that saveToFile writes with getName.
				Enchantment enchantment = Enchantment.getByName(enchants.getString(key + ".EnchantmentName"));
				// true lets a Level go above the enchantment's normal maximum.
				itemM.addEnchant(enchantment, enchants.getInt(key + ".Level", 1), true);
			}
		}
		
		item.setItemMeta(itemM);
		return item;
	}
	
	/**
	 * Writes the stack under path, colours as '&' codes; the slot is written unless it is -1.
	 * Keys the stack does not have are removed, other keys under path stay.
	 */
	@SuppressWarnings("deprecation")
	public static void saveToFile(ItemStack item, ConfigurationSection config, String path, int slot) {
		ItemMeta itemM = item.getItemMeta();
		
		config.set(path + ".Type", item.getType().name());
		config.set(path + ".Amount", item.getAmount());
		// A null value removes the key, so a re-save clears an old value. Durability 15 writes
		// Data: 15, and durability 0 removes Data.
		config.set(path + ".Data", item.getDurability() != 0 ? (Object) (int) item.getDurability() : null);
		config.set(path + ".DisplayName", itemM.hasDisplayName() ? toCodes(itemM.getDisplayName()) : null);
		
		List<String> lore = null;
		if(itemM.hasLore()) {
			lore = new ArrayList<>();
			for(String line : itemM.getLore()) {
				lore.add(toCodes(line));
			}
		}
		config.set(path + ".Lore", lore);
		
		// Cleared first, so a stack with fewer enchantments leaves no old Ench entries behind.
		config.set(path + ".Enchants", null);
		// Numbering starts at Ench1 and follows the map's iteration order.
		int x = 0;
		for(Map.Entry<Enchantment, Integer> enchant : itemM.getEnchants().entrySet()) {
			x++;
			config.set(path + ".Enchants.Ench" + x + ".EnchantmentName", enchant.getKey().getName());
			config.set(path + ".Enchants.Ench" + x + ".Level", enchant.getValue());
		}
		
		// -1 removes Slot, and BlockTags.getInventory then places the stack by its position.
		config.set(path + ".Slot", slot != -1 ? (Object) slot : null);
	}
	
	/**
	 * Replaces what is under path with the non-empty stacks as item1, item2, ..., each with its
	 * slot when keepSlots is true.
	 */
	public static void saveInventory(ItemStack[] items, ConfigurationSection config, String path, boolean keepSlots) {
		// Clearing first drops item keys left by an earlier save that had more stacks.
		config.set(path, null);
		saveInventory(items, config.createSection(path), keepSlots);
	}
	
	/**
	 * Writes the non-empty stacks into the section as item1, item2, ..., each with its slot.
	 */
	public static void saveInventoryF(ItemStack[] items, ConfigurationSection section) {
		// The section is not cleared here, so item keys beyond this save's count stay.
		saveInventory(items, section, true);
	}
	
	private static void saveInventory(ItemStack[] items, ConfigurationSection section, boolean keepSlots) {
		int n = 0;
		// Only non-null stacks are counted: filled slots 0 and 3 give item1 with Slot 0 and item2
		// with Slot 3.
		for(int x = 0; x < items.length; x++) {
			if(items[x] != null) {
				n++;
				saveToFile(items[x], section, "item" + n, keepSlots ? x : -1);
			}
		}
	}
	
	private static String toCodes(String text) {
		// Every section sign becomes '&', so translateAlternateColorCodes restores it on load.
		return text.replace(ChatColor.COLOR_CHAR, '&');
	}
	
}
