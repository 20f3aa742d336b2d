package com.AlvoBex;

import com.AlvoBex.Event.Inventory.Kit;
import com.AlvoBex.GameData.PlayerData;
import com.AlvoBex.Resources.ItemMaker;
import com.AlvoBex.customentities.CustomEntity;
import com.AlvoBex.logic.FileGetter;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server on an empty folder, enables the plug-in from its plugin.yml as a server
 * does, and lets Steve join.
 */
public abstract class PluginTest {
	/**
	 * JUnit gives each test a new empty folder, so every test starts from the plug-in's first
	 * enable.
	 */
	@TempDir
	protected File folder;
	protected CraftServer server;
	protected Player player;
	
	@BeforeEach
	void startServer() throws Exception {
		enable();
		// Tests rely on Steve being online once setup is done.
		player = server.join("Steve");
	}
	
	@AfterEach
	void stopServer() {
		server.stop();
	}
	
	/**
	 * Starts a server on the folder and enables the plug-in, its static registries empty as a fresh
	 * class load leaves them.
	 */
	protected void enable() throws Exception {
		// These statics outlive a server stop within one JVM. They are cleared before the start so
		// the enable fills them from the folder alone.
		Kit.kits.clear();
		Kit.defaultKit = null;
		PlayerData.players.clear();
		CustomEntity.entities.clear();
		FileGetter.getters.clear();
		server = CraftServer.start(folder);
		server.enablePlugin(getClass().getClassLoader());
	}
	
	protected File dataFile(String path) {
		return new File(folder, "plugins/AlvoBex/" + path);
	}
	
	protected static ItemStack kitsChest() {
		return ItemMaker.createItem(Material.CHEST, 1, 0, ChatColor.YELLOW + "" + ChatColor.BOLD + "Kits" + ChatColor.GRAY + " (Right Click)");
	}
	
	protected String title() {
		return player.getOpenInventory().getTitle();
	}
	
	protected ItemStack slot(int rawSlot) {
		return player.getOpenInventory().getItem(rawSlot);
	}
	
	/**
	 * The open slot whose item's name, colours stripped, is the name.
	 */
	protected int slotOf(String name) {
		// Only raw slots 0 to 53 are searched, the size of a six-row top inventory.
		for(int x = 0; x < 54; x++) {
			ItemStack item = slot(x);
			// An item with no display name gives null here, which never equals the name.
			if(item != null && name.equals(ChatColor.stripColor(item.getItemMeta().getDisplayName())))
				return x;
		}
		throw new AssertionError(name + " is not shown");
	}
}
