/*
 * Tests the kits editor opened with /lbw kits. It covers the kit list and the edit screen, whose
 * page number is the kit level. It also covers saving a page into the kit and its Kits/<name>.yml,
 * creating, moving between and deleting pages, the visibility, vip and locked toggles, the armor
 * placeholders, and the back and delete kit buttons.
 */
package com.AlvoBex.Event.Inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.AlvoBex.PluginTest;
import com.AlvoBex.Resources.ItemMaker;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class KitsGuiTest extends PluginTest {
	
	/**
	 * These are raw slots of the edit screen's 54-slot top inventory; items sit from slot 0, slots
	 * 27 to 31 hold helmet, chestplate, leggings, boots and off-hand, and slot 49 shows the kit
	 * name.
	 */
	private static final int VIP = 39, KIT_ITEM = 40, VISIBILITY = 41, LOCKED = 42, CREATE = 44, PREVIOUS = 46,
			DELETE_PAGE = 47, DELETE_KIT = 48, SAVE = 50, CURRENT = 51, NEXT = 52, BACK = 53;
	
	private void openKit(String name) {
		server.command(player, "lbw kits");
		server.click(player, slotOf(name));
	}
	
	private String name(int rawSlot) {
		return ChatColor.stripColor(slot(rawSlot).getItemMeta().getDisplayName());
	}
	
	private String firstLore(int rawSlot) {
		return ChatColor.stripColor(slot(rawSlot).getItemMeta().getLore().get(0));
	}
	
	private YamlConfiguration file(String kit) {
		return YamlConfiguration.loadConfiguration(dataFile("Kits/" + kit + ".yml"));
	}
	
	@Test
	void lbwKitsOpensTheKitsEditorWhichListsEveryKit() {
		assertFalse(server.command(player, "lbw shop"));
		assertEquals("container.crafting", title());
		
		assertTrue(server.command(player, "lbw kits"));
		assertEquals("\u00a76Kits Editor", title());
		for(Kit kit : Kit.kits) {
			List<String> lore = slot(slotOf(kit.getName())).getItemMeta().getLore();
			// Every kit's editor icon carries the same three lore lines, the last naming its file.
			assertEquals(Arrays.asList("", "\u00a7aClick to edit", "\u00a77File: " + kit.getName() + ".yml"), lore);
		}
		
		assertTrue(server.click(player, BACK).isCancelled());
		assertEquals("container.crafting", title());
	}
	
	@Test
	void clickingAKitOpensPageOneOfTheEditKitScreen() {
		openKit("Archer");
		
		assertEquals("\u00a7c\u00a7lEdit Kit", title());
		assertEquals(Material.BOW, slot(0).getType());
		assertEquals(8, slot(1).getAmount());
		// Empty item slots read as null, unlike the named placeholder items such as the barrier in
		// slot 31.
		assertNull(slot(2));
		assertEquals(Material.LEATHER_HELMET, slot(27).getType());
		assertEquals(Material.LEATHER_CHESTPLATE, slot(28).getType());
		assertEquals(Arrays.asList("Leggings Slot", "Boots Slot", "OffHand Slot"), Arrays.asList(name(29), name(30), name(31)));
		assertEquals(Material.BARRIER, slot(31).getType());
		assertEquals("true", firstLore(VIP));
		assertEquals("Archer", name(KIT_ITEM));
		assertEquals("ALWAYS_SHOWN", firstLore(VISIBILITY));
		assertEquals("false", firstLore(LOCKED));
		// Page 1 shows no previous page button, and the create and delete page buttons are absent
		// here.
		assertNull(slot(CREATE));
		assertNull(slot(PREVIOUS));
		assertNull(slot(DELETE_PAGE));
		assertEquals(Arrays.asList("Delete Kit", "Kit Name: Archer", "Save Page", "Current Page: 1", "Next Page", "Back"),
				Arrays.asList(name(DELETE_KIT), name(49), name(SAVE), name(CURRENT), name(NEXT), name(BACK)));
	}
	
	@Test
	void savePageKeepsThePageOnTheKitAndInItsFile() {
		openKit("Miner");
		Inventory page = player.getOpenInventory().getTopInventory();
		page.setItem(5, new ItemStack(Material.TNT, 3));
		page.setItem(27, new ItemStack(Material.IRON_HELMET));
		page.setItem(31, new ItemStack(Material.ARROW, 5));
		page.setItem(KIT_ITEM, ItemMaker.createItem(Material.DIAMOND_PICKAXE, 1, 0, "\u00a7bDigger"));
		
		// Saving is a cancelled click; reloading the kits below shows that the page reached the
		// file as well as the kit in memory.
		assertTrue(server.click(player, SAVE).isCancelled());
		
		Kit.kits.clear();
		Kit.loadKits();
		Kit miner = Kit.getByName("Miner");
		List<ItemStack> items = miner.getItems().get(1);
		// Page items are kept in slot order with empties dropped, so the TNT from slot 5 comes
		// third after the two existing items.
		assertEquals(3, items.size());
		assertEquals(Material.COBBLESTONE, items.get(1).getType());
		assertEquals(16, items.get(1).getAmount());
		assertEquals(Material.TNT, items.get(2).getType());
		assertEquals(Material.IRON_PICKAXE, miner.getItems().get(2).get(0).getType());
		ItemStack[] armor = miner.getArmorItems().get(1);
		assertEquals(Material.IRON_HELMET, armor[0].getType());
		// Armor is stored by position: the helmet first, null for the empty chestplate slot, and
		// index 4 the off-hand arrow from slot 31.
		assertNull(armor[1]);
		assertEquals(5, armor[4].getAmount());
		assertEquals(Material.DIAMOND_PICKAXE, miner.getKitItem().getType());
		// The kit item takes the diamond pickaxe type, but its display name is still the kit name
		// Miner, not Digger.
		assertEquals("\u00a79Miner", miner.getKitItem().getItemMeta().getDisplayName());
		assertEquals(4, miner.getMaxLevel());
		assertEquals(Kit.KitVisibility.ALWAYS_SHOWN, miner.getVisibility());
	}
	
	@Test
	void pagesMoveBetweenLevelsAndAreCreatedAndDeletedOnTheLastPage() {
		openKit("Ecologist");
		
		server.click(player, NEXT);
		assertEquals("Current Page: 2", name(CURRENT));
		assertEquals(Material.IRON_AXE, slot(0).getType());
		server.click(player, PREVIOUS);
		assertEquals(Material.STONE_AXE, slot(0).getType());
		server.click(player, NEXT);
		
		// Create adds an empty page 3 and writes MaxLevel 3 to the file at once, without a save.
		server.click(player, CREATE);
		assertEquals("Current Page: 3", name(CURRENT));
		assertNull(slot(0));
		assertEquals(3, Kit.getByName("Ecologist").getMaxLevel());
		assertEquals(3, file("Ecologist").getInt("MaxLevel"));
		
		// Deleting the last page returns to page 2 and lowers MaxLevel both in memory and in the
		// file.
		server.click(player, DELETE_PAGE);
		assertEquals("Current Page: 2", name(CURRENT));
		assertEquals(2, Kit.getByName("Ecologist").getMaxLevel());
		assertEquals(2, file("Ecologist").getInt("MaxLevel"));
		
		server.click(player, CREATE);
		server.click(player, CREATE);
		server.click(player, SAVE);
		server.click(player, PREVIOUS);
		assertEquals("Current Page: 3", name(CURRENT));
		assertNull(slot(0));
		server.click(player, PREVIOUS);
		server.click(player, PREVIOUS);
		assertEquals(Material.STONE_AXE, slot(0).getType());
		server.rightClick(player, kitsChest(), Action.RIGHT_CLICK_AIR);
		assertEquals("Ecologist", name(slotOf("Ecologist")));
	}
	
	@Test
	void visibilityVipAndLockedChangeOnThePageAndReachTheFileOnSave() {
		openKit("Archer");
		// Each click moves to the next visibility, wrapping from ALWAYS_SHOWN back to
		// UNLOCKED_ONLY; Archer starts at ALWAYS_SHOWN.
		String[] cycle = {"UNLOCKED_ONLY", "VIP_ONLY", "ALWAYS_HIDDEN", "ALWAYS_SHOWN", "UNLOCKED_ONLY"};
		for(String visibility : cycle) {
			assertTrue(server.click(player, VISIBILITY).isCancelled());
			assertEquals(visibility, firstLore(VISIBILITY));
		}
		server.click(player, VIP);
		assertEquals("false", firstLore(VIP));
		server.click(player, LOCKED);
		assertEquals("true", firstLore(LOCKED));
		// The toggles change only the page: the file keeps Vip true until Save writes all three
		// values.
		assertTrue(file("Archer").getBoolean("Vip"));
		
		server.click(player, SAVE);
		
		YamlConfiguration file = file("Archer");
		assertEquals("UNLOCKED_ONLY", file.getString("Visibility"));
		assertFalse(file.getBoolean("Vip"));
		assertTrue(file.getBoolean("Locked"));
	}
	
	@Test
	void placeholdersEmptyOnlyInTheEditorAndBackAndDeleteKitWork() {
		openKit("Miner");
		// Clicking a placeholder in the editor is cancelled and leaves the helmet slot empty.
		assertTrue(server.click(player, 27).isCancelled());
		assertNull(slot(27));
		ItemStack barrier = ItemMaker.createItem(Material.BARRIER, 1, 0, ChatColor.YELLOW + "Helmet Slot");
		player.getInventory().setItem(9, barrier);
		// The same barrier in the player's own inventory, raw slot 54, gets an ordinary click: it
		// is neither cancelled nor removed.
		assertFalse(server.click(player, 54).isCancelled());
		assertEquals(Material.BARRIER, slot(54).getType());
		
		server.click(player, BACK);
		assertEquals("\u00a76Kits Editor", title());
		
		server.click(player, slotOf("Troll"));
		// Delete Kit removes the kit from the list and deletes its file, then returns to the
		// editor list.
		server.click(player, DELETE_KIT);
		assertNull(Kit.getByName("Troll"));
		assertFalse(dataFile("Kits/Troll.yml").exists());
		assertEquals("\u00a76Kits Editor", title());
	}
}
