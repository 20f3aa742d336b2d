/*
 * Starts the plugin when the server enables it. It publishes itself through the static instance
 * field, makes sure config.yml exists and loads it, and loads the kit files, kits and player data.
 * It then registers the three listeners and the lbw command executor.
 */
package com.AlvoBex.Engine;

import com.AlvoBex.Commands.LBCmd;
import com.AlvoBex.Event.Inventory.Kit;
import com.AlvoBex.Event.Inventory.KitEvents;
import com.AlvoBex.Event.Inventory.KitsGui;
import com.AlvoBex.GameData.PlayerData;
import com.AlvoBex.customentities.CustomEntityEvents;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class, enabled by the server.
 */
public class AlvoBex extends JavaPlugin {

	public static AlvoBex instance;
	
	public FileConfiguration config;
	
	@Override
	public void onEnable() {
		instance = this;
		
		saveDefaultConfig();
		// ColorsClass.getMessage reads every message text from this field, so it must be loaded
		// before any command or event runs.
		config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		
		KitsLoader.loadFiles();
		Kit.loadKits();
		PlayerData.load();
		
		getServer().getPluginManager().registerEvents(new KitEvents(), this);
		getServer().getPluginManager().registerEvents(new KitsGui(), this);
		getServer().getPluginManager().registerEvents(new CustomEntityEvents(), this);
		
		getCommand("lbw").setExecutor(new LBCmd());
	}
	
}
