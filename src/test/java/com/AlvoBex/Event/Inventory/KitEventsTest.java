/*
 * Tests kit selection through the server and player fixtures of PluginTest. It covers the kits
 * chest opening the permission-filtered kits view, the chest not being placeable, selecting by
 * click with a hover message, refused or too quick clicks, the items given at game start, and
 * closing kit screens.
 */
package com.AlvoBex.Event.Inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.AlvoBex.GameData.PlayerData;
import com.AlvoBex.PluginTest;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class KitEventsTest extends PluginTest {
	
	/**
	 * The kits in the open view by name, with their lore.
	 */
	private Map<String, List<String>> shownKits() {
		Map<String, List<String>> kits = new LinkedHashMap<>();
		// Every slot that is not a glass pane counts as a kit, keyed by its colour-stripped name;
		// the LinkedHashMap keeps slot order.
		for(int x = 0; x < 54; x++) {
			if(slot(x).getType() != Material.STAINED_GLASS_PANE)
				kits.put(ChatColor.stripColor(slot(x).getItemMeta().getDisplayName()), slot(x).getItemMeta().getLore());
		}
		return kits;
	}
	
	private List<String> lore(String kit) {
		return slot(slotOf(kit)).getItemMeta().getLore();
	}
	
	private Kit selectedKit(Player player) {
		return PlayerData.get(player.getUniqueId()).getData().selectedKit;
	}
	
	@Test
	void rightClickingTheKitsChestOpensTheKitsShownToThePlayer() {
		server.rightClick(player, new ItemStack(Material.CHEST), Action.RIGHT_CLICK_AIR);
		assertEquals("container.crafting", title());
		
		server.rightClick(player, kitsChest(), Action.RIGHT_CLICK_AIR);
		assertEquals("\u00a7e\u00a7lKits Gui", title());
		assertEquals(54, player.getOpenInventory().getTopInventory().getSize());
		Map<String, List<String>> kits = shownKits();
		// Without the vip permission, 7 kits show and Farmer is hidden; granting lbw.kits.vip
		// raises the count to 8 and turns Archer's last lore line into the select hint.
		assertEquals(7, kits.size());
		assertFalse(kits.containsKey("Farmer"));
		assertEquals(Arrays.asList("\u00a7e1x STONE_PICKAXE", "\u00a7e16x COBBLESTONE", "", "\u00a77Click to select"), kits.get("Miner"));
		assertEquals(Arrays.asList("\u00a7e1x BOW", "\u00a7e8x ARROW", "\u00a7e1x LEATHER_HELMET", "\u00a7e1x LEATHER_CHESTPLATE", "", "\u00a7cVip only"), kits.get("Archer"));
		assertEquals("\u00a7cLocked", kits.get("Troll").get(4));
		ItemStack glass = slot(53);
		assertEquals(15, glass.getDurability());
		assertEquals("\u00a78\u00a7lLocked", glass.getItemMeta().getDisplayName());
		
		player.grantPermission("lbw.kits.vip");
		server.rightClick(player, kitsChest(), Action.RIGHT_CLICK_BLOCK);
		kits = shownKits();
		assertEquals(8, kits.size());
		assertEquals("\u00a77Click to select", kits.get("Archer").get(5));
		assertEquals("\u00a77Click to select", kits.get("Farmer").get(3));
	}
	
	@Test
	void theKitsChestCannotBePlacedButOtherChestsCan() {
		// Only placing the kits chest is cancelled; a plain chest still places.
		assertTrue(server.place(player, kitsChest()).isCancelled());
		assertFalse(server.place(player, new ItemStack(Material.CHEST)).isCancelled());
	}
	
	@Test
	void clickingAFreeKitSelectsItAndSaysSoWithItsItemOnHover() {
		server.rightClick(player, kitsChest(), Action.RIGHT_CLICK_AIR);
		assertTrue(server.click(player, slotOf("Miner")).isCancelled());
		
		assertSame(Kit.getByName("Miner"), selectedKit(player));
		assertSame(PlayerData.get(player.getUniqueId()), PlayerData.getByName("Steve"));
		// The confirmation is one raw tellraw message: an empty first element, then the text with
		// a hover showing the kit's name.
		assertEquals(Arrays.asList("[\"\",{\"text\":\"\u00a7aYou have selected the \u00a76Miner \u00a7akit!\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"\u00a76Miner\"}}]"), player.getRawMessages());
		assertEquals("\u00a7e\u00a7lKits Gui", title());
		// The view stays open and is redrawn, marking Miner as selected in its fourth lore line.
		assertEquals("\u00a79Selected", lore("Miner").get(3));
	}
	
	@Test
	void refusedAndTooQuickClicksSelectNothing() {
		server.rightClick(player, kitsChest(), Action.RIGHT_CLICK_AIR);
		
		assertTrue(server.click(player, slotOf("Archer")).isCancelled());
		assertEquals("\u00a7cOnly VIP players can choose this kit!", player.getMessages().get(0));
		assertEquals(Arrays.asList(Sound.BLOCK_ANVIL_LAND), player.getSounds());
		// Waits of 20 ticks separate clicks, because a click too soon after another is ignored, as
		// the Ecologist click shows.
		server.tick(20);
		
		server.click(player, slotOf("Troll"));
		assertEquals("\u00a7cThis kit is locked!", player.getMessages().get(1));
		assertNull(selectedKit(player));
		server.tick(20);
		
		server.click(player, slotOf("Miner"));
		// Clicked in the same tick as Miner, Ecologist is cancelled and ignored: the selection
		// stays Miner and no message is added.
		assertTrue(server.click(player, slotOf("Ecologist")).isCancelled());
		assertSame(Kit.getByName("Miner"), selectedKit(player));
		assertEquals(2, player.getMessages().size());
		server.tick(20);
		
		server.click(player, slotOf("Miner"));
		assertEquals("\u00a7cYou have already selected this kit!", player.getMessages().get(2));
		// Refusals are plain messages; only the Miner selection produced a raw message.
		assertEquals(1, player.getRawMessages().size());
		assertTrue(server.click(player, 53).isCancelled());
	}
	
	@Test
	void startGameGivesTheSelectedOrDefaultKitAtTheUnlockedLevel() {
		KitEvents.startGame(player);
		// With nothing selected, startGame selects the default kit and gives its level-1 items,
		// the first one in slot 0.
		assertSame(Kit.defaultKit, selectedKit(player));
		assertEquals(Kit.defaultKit.getItems().get(1).get(0).getType(), player.getInventory().getItem(0).getType());
		
		Player alex = server.join("Alex");
		Kit knight = Kit.getByName("Knight");
		// Index 4 of an armor row is the off-hand; putting an arrow there for level 4 checks that
		// this slot is filled.
		knight.getArmorItems().get(4)[4] = new ItemStack(Material.ARROW);
		PlayerData.get(alex.getUniqueId()).getData().selectedKit = knight;
		// Unlocking Knight at level 4 makes startGame give its level-4 items and armor.
		PlayerData.get(alex.getUniqueId()).getData().getUnlockedKits().put(knight, 4);
		KitEvents.startGame(alex);
		
		ItemStack sword = alex.getInventory().getItem(0);
		assertEquals(Material.DIAMOND_SWORD, sword.getType());
		assertEquals(1, (int) sword.getItemMeta().getEnchants().get(Enchantment.DAMAGE_ALL));
		assertEquals(Material.DIAMOND_HELMET, alex.getInventory().getHelmet().getType());
		assertEquals(Material.DIAMOND_CHESTPLATE, alex.getInventory().getChestplate().getType());
		assertEquals(Material.DIAMOND_LEGGINGS, alex.getInventory().getLeggings().getType());
		assertEquals(Material.DIAMOND_BOOTS, alex.getInventory().getBoots().getType());
		assertEquals(Material.ARROW, alex.getInventory().getItemInOffHand().getType());
	}
	
	@Test
	void closeInventoriesClosesOnlyTheListedScreens() {
		Player alex = server.join("Alex");
		server.command(player, "lbw kits");
		alex.openInventory(Bukkit.createInventory(alex, 9, "Chest"));
		
		// Only the player had a kits screen open, so Alex's plain chest titled Chest stays open.
		KitEvents.closeInventories();
		
		assertEquals("container.crafting", title());
		assertEquals("Chest", alex.getOpenInventory().getTitle());
	}
}
