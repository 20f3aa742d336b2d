/*
 * Checks how enabling the plug-in fills the Kits data folder and the static Kit.kits registry. On
 * an empty folder, enabling writes example kit files and loads them, a config switch turns that
 * off, and edited or deleted files are kept or written again on the next enable. Each test starts
 * from the server PluginTest enabled on a new temporary folder, so the eight example kits already
 * exist. A test that restarts calls server.stop() and then enable(), which also clears the static
 * registries.
 */
package com.AlvoBex.Event.Inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.AlvoBex.PluginTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class KitsLoaderTest extends PluginTest {
	
	/**
	 * Rewrites the whole file as UTF-8 with every occurrence of text swapped for by; if text is
	 * absent the file is written back unchanged, so a mistyped key only fails at a later
	 * assertion.
	 */
	private void replace(File file, String text, String by) throws Exception {
		String old = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		Files.write(file.toPath(), old.replace(text, by).getBytes(StandardCharsets.UTF_8));
	}
	
	@Test
	void enablingOnAnEmptyFolderWritesAndLoadsTheEightExampleKits() throws Exception {
		String[] names = {"Miner", "Archer", "Ecologist", "Knight", "Enchanter", "Farmer", "Baseball", "Troll"};
		// Paired with names by index, e.g. index 4 is Enchanter with max level 7.
		int[] maxLevels = {4, 5, 2, 5, 7, 3, 3, 1};
		assertEquals(8, dataFile("Kits").list().length);
		assertEquals(8, Kit.kits.size());
		for(int x = 0; x < names.length; x++) {
			assertTrue(dataFile("Kits/" + names[x] + ".yml").isFile());
			Kit kit = Kit.getByName(names[x]);
			assertEquals(names[x], kit.getName());
			assertEquals(maxLevels[x], kit.getMaxLevel(), names[x]);
			// contains is a substring test on the space-separated names, so Archer, Knight and
			// Farmer must be VIP and the other five not.
			assertEquals("Archer Knight Farmer".contains(names[x]), kit.isVip(), names[x]);
			assertEquals("Enchanter Baseball Troll".contains(names[x]), kit.locked, names[x]);
			assertEquals(names[x].equals("Farmer") ? Kit.KitVisibility.VIP_ONLY : Kit.KitVisibility.ALWAYS_SHOWN, kit.getVisibility());
		}
		
		// Stop, delete every kit file and switch CreateExampleKits off, so the next enable meets
		// an empty Kits folder with example creation off and must leave it empty.
		server.stop();
		for(File kit : dataFile("Kits").listFiles())
			assertTrue(kit.delete());
		replace(dataFile("config.yml"), "CreateExampleKits: true", "CreateExampleKits: false");
		enable();
		assertEquals(0, dataFile("Kits").list().length);
		assertEquals(0, Kit.kits.size());
		
		server.stop();
		// With the folder still empty, turning the flag back on makes the next enable write and
		// load all eight again.
		replace(dataFile("config.yml"), "CreateExampleKits: false", "CreateExampleKits: true");
		enable();
		assertEquals(8, Kit.kits.size());
		assertEquals(4, Kit.getByName("Miner").getMaxLevel());
	}
	
	@Test
	void kitEntriesReadBackAsTheStacksTheFilesDescribe() {
		assertEquals("\u00a76Miner", Kit.getByName("Miner").getKitItem().getItemMeta().getDisplayName());
		assertEquals("\u00a71\u00a7lFarmer", Kit.getByName("Farmer").getKitItem().getItemMeta().getDisplayName());
		
		// get(4) takes the entry at key 4, within Miner's max level of 4, and get(0) the first
		// stack in it.
		ItemStack pickaxe = Kit.getByName("Miner").getItems().get(4).get(0);
		assertEquals(Material.DIAMOND_PICKAXE, pickaxe.getType());
		assertEquals(1, pickaxe.getAmount());
		assertEquals(Collections.singletonMap(Enchantment.DIG_SPEED, 1), pickaxe.getItemMeta().getEnchants());
		
		ItemStack inkSack = Kit.getByName("Enchanter").getItems().get(4).get(3);
		assertEquals(Material.INK_SACK, inkSack.getType());
		assertEquals(3, inkSack.getAmount());
		assertEquals(4, inkSack.getDurability());
		
		ItemStack bow = Kit.getByName("Archer").getItems().get(5).get(0);
		assertEquals(2, (int) bow.getItemMeta().getEnchants().get(Enchantment.ARROW_DAMAGE));
		assertEquals(1, (int) bow.getItemMeta().getEnchants().get(Enchantment.ARROW_INFINITE));
		
		ItemStack pearl = Kit.getByName("Troll").getItems().get(1).get(2);
		assertEquals("\u00a79Random Teleport", pearl.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("\u00a77Right click to use"), pearl.getItemMeta().getLore());
		
		// The armour array runs from helmet at index 0 to boots at index 3.
		ItemStack[] knightArmor = Kit.getByName("Knight").getArmorItems().get(5);
		assertEquals(Material.DIAMOND_HELMET, knightArmor[0].getType());
		assertEquals(Material.DIAMOND_BOOTS, knightArmor[3].getType());
	}
	
	@Test
	void anExistingKitFileKeepsItsEditsWhenThePluginIsEnabledAgain() throws Exception {
		replace(dataFile("Kits/Miner.yml"), "MaxLevel: 4", "MaxLevel: 9\nVisibility: vip_only");
		// Picks a kit that is not the current default (Archer, or Knight when Archer already is),
		// so the inserted Default: true line must move defaultKit to it after the restart.
		String marked = Kit.defaultKit.getName().equals("Archer") ? "Knight" : "Archer";
		replace(dataFile("Kits/" + marked + ".yml"), "MaxLevel: ", "Default: true\nMaxLevel: ");
		// Troll's file is removed so the restart has to write it again with its example values:
		// max level 1 and locked.
		assertTrue(dataFile("Kits/Troll.yml").delete());
		
		server.stop();
		enable();
		
		assertEquals(9, Kit.getByName("Miner").getMaxLevel());
		assertEquals(Kit.KitVisibility.VIP_ONLY, Kit.getByName("Miner").getVisibility());
		assertSame(Kit.getByName(marked), Kit.defaultKit);
		assertTrue(Kit.defaultKit.isDefault());
		assertEquals(1, Kit.getByName("Troll").getMaxLevel());
		assertTrue(Kit.getByName("Troll").locked);
	}
}
