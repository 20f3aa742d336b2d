/*
 * Checks how ItemStackGetter writes stacks into YAML sections and how BlockTags reads them back.
 * Saving skips empty slots and numbers the saved entries in order, so the dye in slot 5 becomes
 * item2. The text is round-tripped through saveToString and loadFromString so that it is read as a
 * file would be. A second test checks that saving over an existing entry removes keys the new
 * stack lacks.
 */
package com.AlvoBex.Tags;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.AlvoBex.Resources.ItemMaker;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class ItemStackGetterTest {
	
	@Test
	void savedInventoriesReadBackWithEachStackInItsSlot() {
		ItemStack dye = ItemMaker.createItem(Material.INK_SACK, 3, 4, "\u00a76Lapis", Arrays.asList("\u00a77Blue", "plain"));
		ItemMeta meta = dye.getItemMeta();
		meta.addEnchant(Enchantment.DIG_SPEED, 3, true);
		meta.addEnchant(Enchantment.DURABILITY, 1, true);
		dye.setItemMeta(meta);
		ItemStack[] items = new ItemStack[9];
		items[2] = new ItemStack(Material.COBBLESTONE, 16);
		items[5] = dye;
		YamlConfiguration config = new YamlConfiguration();
		ItemStackGetter.saveInventory(items, config, "Chest", true);
		
		// Colour codes are saved with & in place of the section sign and turned back on load, as
		// back[5]'s name shows.
		assertEquals("&6Lapis", config.getString("Chest.item2.DisplayName"));
		// item1 is the cobblestone, whose data value is zero, and no Data key is written for it.
		assertNull(config.getString("Chest.item1.Data"));
		YamlConfiguration file = new YamlConfiguration();
		file.loadFromString(config.saveToString());
		ItemStack[] back = BlockTags.getInventory(file, "Chest");
		
		// The array read back ends at the highest saved slot, 6 entries for a stack in slot 5, not
		// the nine that were saved.
		assertEquals(6, back.length);
		assertNull(back[0]);
		assertEquals(16, back[2].getAmount());
		assertEquals(Material.INK_SACK, back[5].getType());
		assertEquals(3, back[5].getAmount());
		assertEquals(4, back[5].getDurability());
		assertEquals("\u00a76Lapis", back[5].getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("\u00a77Blue", "plain"), back[5].getItemMeta().getLore());
		Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
		enchants.put(Enchantment.DIG_SPEED, 3);
		enchants.put(Enchantment.DURABILITY, 1);
		assertEquals(enchants, back[5].getItemMeta().getEnchants());
		
		// saveInventoryF writes each entry's Slot key, so item2 records the dye's slot 5.
		ItemStackGetter.saveInventoryF(items, file.createSection("Spider"));
		assertEquals(5, file.getInt("Spider.item2.Slot"));
	}
	
	@Test
	void savingOverAnEntryDropsWhatTheNewStackLacksAndKeepsOtherKeys() {
		YamlConfiguration config = new YamlConfiguration();
		// The first save writes data 4, a name, lore and slot 3, and a DefaultLore key is then
		// added by hand.
		ItemStackGetter.saveToFile(ItemMaker.createItem(Material.INK_SACK, 1, 4, "Old", Arrays.asList("old")), config, "KitItem", 3);
		config.set("KitItem.DefaultLore", true);
		
		// Saving a plain bow with slot -1 over it must remove every key the bow lacks, Slot
		// included, while the hand-added DefaultLore stays.
		ItemStackGetter.saveToFile(new ItemStack(Material.BOW), config, "KitItem", -1);
		
		assertEquals("BOW", config.getString("KitItem.Type"));
		assertNull(config.get("KitItem.Data"));
		assertNull(config.get("KitItem.DisplayName"));
		assertNull(config.get("KitItem.Lore"));
		assertNull(config.get("KitItem.Slot"));
		assertTrue(config.getBoolean("KitItem.DefaultLore"));
	}
}
