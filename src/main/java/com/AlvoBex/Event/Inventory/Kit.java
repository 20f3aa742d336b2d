/*
 * Holds kits as per-level item lists plus per-level five-slot armor arrays, kept in a shared
 * static registry. loadKits reads one YAML file per kit from the plugin's Kits folder, builds each
 * Kit, sets its flags, and registers it through save(false). save(true) re-registers and writes
 * back through saveToFile, which rewrites the same keys loadKits reads. giveTo hands a level's
 * contents to a player and records the kit as unlocked in their PlayerData.
 */
package com.AlvoBex.Event.Inventory;

import com.AlvoBex.Engine.AlvoBex;
import com.AlvoBex.GameData.PlayerData;
import com.AlvoBex.Tags.ItemStackGetter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Kit {
	
	public static Kit defaultKit;
	
/**
 * Controls whether a kit appears in the kit menu; isValid matches names ignoring case, so the
 * uppercased valueOf call in loadKits cannot fail on a value it accepts.
 */
public enum KitVisibility {
	ALWAYS_SHOWN , ALWAYS_HIDDEN , VIP_ONLY , UNLOCKED_ONLY;
	
	public static boolean isValid(String name) {
		for(KitVisibility v : KitVisibility.values()) {
			if(v.name().equalsIgnoreCase(name))
				return true;
		}
		return false;
	}
}

/**
 * Shared registry read by the menu and by getByName; save keeps names unique ignoring case.
 */
public static List<Kit> kits = new ArrayList<>();

private String name;
ItemStack kitItem;
KitVisibility visibility = KitVisibility.ALWAYS_SHOWN;
boolean vip;
private boolean def;

public int maxLevel = 1;

/**
 * Both maps are keyed by kit level. Armor arrays hold five slots: 0 helmet, 1 chestplate, 2
 * leggings, 3 boots, 4 off hand.
 */
private HashMap<Integer, List<ItemStack>> items = new HashMap<>();
private HashMap<Integer, ItemStack[]> armorItems = new HashMap<>();

private boolean defaultLore = true;

public File file;

boolean locked;

/**
 * Null maps are replaced with empty ones, so later get calls return null per level rather than
 * failing.
 */
public Kit(String name  , ItemStack kitItem , HashMap<Integer, List<ItemStack>> items , HashMap<Integer, ItemStack[]> armorItems) {
	this.name = name;
	this.items = items;
	this.kitItem = kitItem;
	this.armorItems = armorItems;
	
	if(this.items == null)
		this.items = new HashMap<Integer, List<ItemStack>>();
	
	if(this.armorItems == null)
		this.armorItems = new HashMap<Integer, ItemStack[]>();
}

/**
 * Returns the first kit whose name matches ignoring case, or null when none does.
 */
public static Kit getByName(String name) {
	for(Kit kit: kits) {
		if(kit.getName().equalsIgnoreCase(name))
			return kit;
	}
	return null;
}

public HashMap<Integer , List<ItemStack>> getItems() {
	return items;
}
public HashMap<Integer , ItemStack[]> getArmorItems() {
	return armorItems;
}

public ItemStack getKitItem() {
	return kitItem;
}

public String getName() {
	return name;
}

public boolean isDefaultLore() {
	return defaultLore;
}

public int getMaxLevel() {
	return maxLevel;
}

public boolean isDefault() {
	return def;
}

public KitVisibility getVisibility() {
	return visibility;
}
public boolean isVip() {
	return vip;
}

public void save(boolean saveFile) {
	// Drops any registered kit with the same name ignoring case, then appends this one, so
	// getByName finds the newest.
	for(int x = 0 ; x < kits.size() ; x++) {
		if(kits.get(x).getName().equalsIgnoreCase(name))
			kits.remove(x);
	}
	kits.add(this);
	// loadKits passes false so that reading kits does not rewrite their files.
	if(saveFile)
	saveToFile();
}

@SuppressWarnings("deprecation")
public static void loadKits() {
	File folder = new File(AlvoBex.instance.getDataFolder() + File.separator + "Kits");
	// listFiles returns null when the Kits folder is missing; then no kits load.
	if(folder.listFiles() != null) {
		for(File fileF: folder.listFiles()) {
			FileConfiguration file = YamlConfiguration.loadConfiguration(fileF);
			String name = file.getString("Name");
			
			HashMap<Integer, List<ItemStack>> items = new HashMap<>();
			HashMap<Integer, ItemStack[]> armor = new HashMap<>();
			
			ItemStack kitem = null;
			
			ConfigurationSection itemsSection = file.getConfigurationSection("Items");
			if(itemsSection != null) {
				
				for(String s : itemsSection.getKeys(false)) {
					if(s.startsWith("Level")) {
						// A key such as "Level2" splits into "" and "2", giving level 2. A key
						// with non-numeric text after "Level" throws NumberFormatException and
						// stops the load.
						String[] parts = s.split("Level");
						int level = Integer.parseInt(parts[1]);
						List<ItemStack> itemList = new ArrayList<>();
						if(itemsSection.getConfigurationSection(s) != null) {
							for(String t : itemsSection.getConfigurationSection(s).getKeys(false)) {
								ItemStack item = ItemStackGetter.getItemStack(file, "Items." + s + "." + t);
								itemList.add(item);
							}
						}
						
						items.put(level, itemList);
					}
				}
			}
			
			ConfigurationSection armorSection = file.getConfigurationSection("ArmorItems");
			if(armorSection != null) {
				
				for(String g : armorSection.getKeys(false)) {
					// Armor keys without the Level prefix are treated as level 1.
					int level = 1;
					ItemStack[] slots = new ItemStack[5];
					if(g.startsWith("Level")) {
						String[] parts = g.split("Level");
						level = Integer.parseInt(parts[1]);
					}
					
					if(armorSection.getConfigurationSection(g) != null) {
						for(String s : armorSection.getConfigurationSection(g).getKeys(false)) {
							// A slot name other than the five known ones falls through to 0 and
							// overwrites the helmet.
							int place = 0;
							if(s.equalsIgnoreCase("Helmet")) {
								place = 0;
							} else if(s.equalsIgnoreCase("Chestplate")) {
								place = 1;
							} else if(s.equalsIgnoreCase("Leggings")) {
								place = 2;
							} else if(s.equalsIgnoreCase("Boots")) {
								place = 3;
							} else if(s.equalsIgnoreCase("OffHand")) {
								place = 4;
							}
							
							ItemStack item = ItemStackGetter.getItemStack(file, "ArmorItems." + g + "." + s);
							slots[place] = item;
						}
						armor.put(level, slots);
					}
					
				}
			}
			
			// Without a KitItem section the kit item stays null.
			if(file.getConfigurationSection("KitItem") != null)
				kitem = ItemStackGetter.getItemStack(file, "KitItem");
			
			
			Kit kit = new Kit(name, kitem, items, armor);
			kit.vip = file.getBoolean("Vip");
			kit.locked = file.getBoolean("Locked");
			kit.file = fileF;
			
			// An absent or unrecognised Visibility leaves the default ALWAYS_SHOWN; case is ignored.
			if(file.getString("Visibility") != null && KitVisibility.isValid(file.getString("Visibility")))
				kit.visibility = KitVisibility.valueOf(file.getString("Visibility").toUpperCase());
			
			// Lore generation is switched off only by a DefaultLore value equal to "false",
			// ignoring case.
			if(file.getConfigurationSection("KitItem") != null && file.getConfigurationSection("KitItem").getString("DefaultLore") != null && file.getConfigurationSection("KitItem").getString("DefaultLore").equalsIgnoreCase("false"))
				kit.defaultLore = false;
			

			// The kit whose Default flag is set becomes defaultKit; while none has been read, the
			// first kit loaded stands in.
			kit.def = file.getBoolean("Default");
			// Each kit flagged Default replaces the previous one, so the last flagged file read
			// wins.
			if(defaultKit == null || kit.def) {
			defaultKit = kit;
			}
			
			// A missing, zero or negative MaxLevel keeps the default of 1.
			if(file.getInt("MaxLevel") > 0)
				kit.maxLevel = file.getInt("MaxLevel");
			kit.save(false);
		}
	}
}

 private void saveToFile() {
	 if(file != null) {
		 // The existing file is loaded first, so keys this method never sets survive the save.
		 FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		 config.set("Name", name);
		 config.set("MaxLevel", maxLevel);
		 
		 if(kitItem != null)
			 ItemStackGetter.saveToFile(kitItem, config, "KitItem", -1);
		 
		 if(def)
			 config.set("Default", true);

		 config.set("Vip" , vip);
		 config.set("Locked" , locked);
		 
		 if(defaultLore)
			 config.set("KitItem.DefaultLore", true);
		 
		 config.set("Visibility", visibility.name());
		 
		 // Items and ArmorItems are cleared before rewriting, so levels removed from the maps do
		 // not linger in the file.
		 config.set("Items", null);
		 
		 if(items != null && items.size() > 0) {
			 for(int i : items.keySet()) {
				 // Each level is copied into a 64-slot array for saveInventory; a level list of
				 // more than 64 items throws ArrayIndexOutOfBoundsException.
				 ItemStack[] it = new ItemStack[64];
				 for(int x = 0 ; x < items.get(i).size() ; x++) {
					 it[x] = items.get(i).get(x);
				 }
				 ItemStackGetter.saveInventory(it, config, "Items.Level" + i, false);
			 }
		 }
		 
		 config.set("ArmorItems", null);
		 
		 if(armorItems != null && armorItems.size() > 0) {
			 for(int i : armorItems.keySet()) {
				 ItemStack[] it = armorItems.get(i);
				 
					 // Slot indices map to the same names loadKits reads back; empty slots are
					 // skipped.
					 if(it[0] != null)
					 ItemStackGetter.saveToFile(it[0] , config, "ArmorItems.Level" + i + ".Helmet", -1);
					 if(it[1] != null)
					 ItemStackGetter.saveToFile(it[1] , config, "ArmorItems.Level" + i + ".Chestplate", -1);
					 if(it[2] != null)
					 ItemStackGetter.saveToFile(it[2] , config, "ArmorItems.Level" + i + ".Leggings", -1);
					 if(it[3] != null)
					 ItemStackGetter.saveToFile(it[3] , config, "ArmorItems.Level" + i + ".Boots", -1);
					 if(it[4] != null)
					 ItemStackGetter.saveToFile(it[4] , config, "ArmorItems.Level" + i + ".OffHand", -1);
			 }
		 }
		 
		 
		// A failed write is only printed; the in-memory kit stays registered.
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	 }
}

 /**
  * Unregisters every kit with this name ignoring case, then deletes the backing file.
  */
 public void remove() {
	 for(int x = 0 ; x < kits.size() ; x++) {
		 if(kits.get(x).name.equalsIgnoreCase(name))
			 kits.remove(x);
	 }
	 if(file.exists())
		 file.delete();
	 
 }

@SuppressWarnings("deprecation")
public void giveTo(Player player, int level) {
	// Giving a kit records it as unlocked at level 1 if the player had no entry, and saves at
	// once.
	PlayerData data = PlayerData.get(player.getUniqueId());
	if(!data.getData().getUnlockedKits().containsKey(this)) {
		data.getData().getUnlockedKits().put(this, 1);
		data.save();
	}
	
	// A level with no item list gives nothing. Leftovers returned by addItem are ignored, so items
	// that don't fit are not given.
	List<ItemStack> levelItems = items.get(level);
	if(levelItems != null)
		for(ItemStack item : levelItems) {
			player.getInventory().addItem(item);
		}
	
	// Armor pieces replace whatever the player wears in those slots; null slots are left as they
	// are.
	ItemStack[] armor = armorItems.get(level);
	if(armor != null)
		for(int x = 0 ; x < armor.length ; x++) {
			if(armor[x] != null) {
				if(x == 0)
					player.getInventory().setHelmet(armor[x]);
				else if(x == 1)
					player.getInventory().setChestplate(armor[x]);
				else if(x == 2)
					player.getInventory().setLeggings(armor[x]);
				else if(x == 3)
					player.getInventory().setBoots(armor[x]);
				else if(x == 4)
					player.getInventory().setItemInOffHand(armor[x]);
			}
		}
}

}
