/*
 * Builds the YAML kit files in a Kits folder under the plugin's data folder, and adds eight
 * example kits when the plugin's main config has CreateExampleKits set. loadFiles pairs each fixed
 * kit path with a configuration loaded from that path, so index x of files and configs always
 * means the same kit. For each example file that does not exist yet, it registers default keys on
 * the matching configuration: a name, usually a level count, a kit item, and item and armor
 * entries for each level. It then copies the defaults into each configuration and saves each one
 * back to its path. The only state used is the two local arrays and the plugin instance's main
 * config, which is read twice.
 */
package com.AlvoBex.Engine;

import java.io.File;
import java.util.Arrays;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Loads the kit files and fills in the example kits.
 */

public class KitsLoader {
    /**
     * AlvoBex.instance and its config field must already be set, because both the data folder and
     * the CreateExampleKits flag come from them. On a repeat call, only files that are still
     * missing get defaults, while files already present are loaded and written back with their own
     * contents.
     */
    public static void loadFiles() {
        // Base folder for every kit path; each path below adds the Kits subfolder and a file name
        // to it.
        File dir = AlvoBex.instance.getDataFolder();
        // Sized for 64 kits, but only slots 0 through 7 are assigned; the other slots stay null,
        // and both loops skip them.
        File[] files = new File[64];
        // Parallel to files: configs[x] is loaded from files[x], and the save loop writes it back
        // to that same path, so a kit must use one index in both arrays.
        FileConfiguration[] configs = new FileConfiguration[64];

        //Declare example kits
        files[0] = new File(dir + File.separator + "Kits/Miner.yml");
        // A new example kit needs its own unused index below 64 here, plus a matching block that
        // uses that same index for configs.
        files[1] = new File(dir + File.separator + "Kits/Archer.yml");
        files[2] = new File(dir + File.separator + "Kits/Ecologist.yml");
        files[3] = new File(dir + File.separator + "Kits/Knight.yml");
        files[4] = new File(dir + File.separator + "Kits/Enchanter.yml");
        files[5] = new File(dir + File.separator + "Kits/Farmer.yml");
        files[6] = new File(dir + File.separator + "Kits/Baseball.yml");
        files[7] = new File(dir + File.separator + "Kits/Troll.yml");

        //Loads kit files
        for(int x = 0; x < files.length; x++){
            // Loading runs for all eight paths before any existence check. For a file that is not
            // there yet, loadConfiguration gives an empty configuration, which the default blocks
            // below fill in. Slots 8 to 63 leave configs[x] null.
            if(files[x] != null) configs[x] = YamlConfiguration.loadConfiguration(files[x]);
        }

        // This setting decides whether defaults are added, and the save loop below writes the
        // kit files only while it is true.
        if(AlvoBex.instance.config.getBoolean("CreateExampleKits")){

            //KIT1
            if(!files[0].exists()){
                // Each block runs only when its file is absent, so a kit file that already exists
                // never gets these defaults merged into it. addDefault only registers values in
                // the defaults section; they reach the file through copyDefaults in the save loop.
                configs[0].addDefault("Name", "Miner");
                configs[0].addDefault("MaxLevel", 4);

                //Set KitItem
                configs[0].addDefault("KitItem.Type","IRON_PICKAXE");
                // Dotted keys become nested YAML sections, so KitItem.Type and KitItem.DisplayName
                // are written as two children of one KitItem section. The & sequences in display
                // names are stored exactly as written; nothing in this method translates them.
                configs[0].addDefault("KitItem.DisplayName","&6Miner");
                // Only the Miner kit sets DefaultLore; the other example kits leave the key out
                // entirely.
                configs[0].addDefault("KitItem.DefaultLore", true);

                //Level1
                configs[0].addDefault("Items.Level1.item1.Type", "STONE_PICKAXE");
                // Amount is set only on some entries; every item1 in this kit carries a Type
                // alone.
                configs[0].addDefault("Items.Level1.item2.Type", "COBBLESTONE");
                configs[0].addDefault("Items.Level1.item2.Amount", 16);
                configs[0].addDefault("Items.Level2.item1.Type", "IRON_PICKAXE");
                configs[0].addDefault("Items.Level2.item2.Type", "COBBLESTONE");
                configs[0].addDefault("Items.Level2.item2.Amount", 24);
                configs[0].addDefault("Items.Level3.item1.Type", "DIAMOND_PICKAXE");
                configs[0].addDefault("Items.Level3.item2.Type", "COBBLESTONE");
                configs[0].addDefault("Items.Level3.item2.Amount", 32);
                configs[0].addDefault("Items.Level4.item1.Type", "DIAMOND_PICKAXE");
                // Enchantments sit under Enchants.EnchN. This one has an EnchantmentName and no
                // Level key, unlike Archer's Level4 bow, which adds Level 2.
                configs[0].addDefault("Items.Level4.item1.Enchants.Ench1.EnchantmentName", "DIG_SPEED");
                configs[0].addDefault("Items.Level4.item2.Type", "COBBLESTONE");
                configs[0].addDefault("Items.Level4.item2.Amount", 32);
            }

            //KIT2
            if(!files[1].exists()){
                configs[1].addDefault("Name", "Archer");
                configs[1].addDefault("MaxLevel", 5);
                // Archer and Knight add Vip true; Enchanter, Baseball and Troll add Locked true;
                // Farmer adds Vip and also Visibility. Miner and Ecologist set none of these keys.
                configs[1].addDefault("Vip", true);

                //Set KitItem
                configs[1].addDefault("KitItem.Type","BOW");
                configs[1].addDefault("KitItem.DisplayName","&aArcher");

                //Level1
                configs[1].addDefault("Items.Level1.item1.Type", "BOW");
                configs[1].addDefault("Items.Level1.item2.Type", "ARROW");
                configs[1].addDefault("Items.Level1.item2.Amount", 8);
                configs[1].addDefault("Items.Level2.item1.Type", "BOW");
                configs[1].addDefault("Items.Level2.item2.Type", "ARROW");
                configs[1].addDefault("Items.Level2.item2.Amount", 16);
                configs[1].addDefault("Items.Level3.item1.Type", "BOW");
                configs[1].addDefault("Items.Level3.item1.Enchants.Ench1.EnchantmentName", "ARROW_DAMAGE");
                configs[1].addDefault("Items.Level3.item2.Type", "ARROW");
                configs[1].addDefault("Items.Level3.item2.Amount", 16);
                configs[1].addDefault("Items.Level4.item1.Type", "BOW");
                configs[1].addDefault("Items.Level4.item1.Enchants.Ench1.EnchantmentName", "ARROW_DAMAGE");
                configs[1].addDefault("Items.Level4.item1.Enchants.Ench1.Level", 2);
                configs[1].addDefault("Items.Level4.item2.Type", "ARROW");
                configs[1].addDefault("Items.Level4.item2.Amount", 16);
                configs[1].addDefault("Items.Level5.item1.Type", "BOW");
                configs[1].addDefault("Items.Level5.item1.Enchants.Ench1.EnchantmentName", "ARROW_DAMAGE");
                configs[1].addDefault("Items.Level5.item1.Enchants.Ench1.Level", 2);
                // Two enchantments on one item are keyed Ench1 and Ench2 under the same Enchants
                // section.
                configs[1].addDefault("Items.Level5.item1.Enchants.Ench2.EnchantmentName", "ARROW_INFINITE");
                configs[1].addDefault("Items.Level5.item2.Type", "ARROW");
                configs[1].addDefault("Items.Level5.item2.Amount", 16);

                //Armor
                configs[1].addDefault("ArmorItems.Level1.Helmet.Type", "LEATHER_HELMET");
                configs[1].addDefault("ArmorItems.Level1.Chestplate.Type", "LEATHER_CHESTPLATE");
                configs[1].addDefault("ArmorItems.Level2.Helmet.Type", "IRON_HELMET");
                configs[1].addDefault("ArmorItems.Level2.Chestplate.Type", "IRON_CHESTPLATE");
                configs[1].addDefault("ArmorItems.Level3.Helmet.Type", "IRON_HELMET");
                configs[1].addDefault("ArmorItems.Level3.Chestplate.Type", "IRON_CHESTPLATE");
                configs[1].addDefault("ArmorItems.Level4.Helmet.Type", "IRON_HELMET");
                configs[1].addDefault("ArmorItems.Level4.Chestplate.Type", "IRON_CHESTPLATE");
                configs[1].addDefault("ArmorItems.Level5.Helmet.Type", "IRON_HELMET");
                configs[1].addDefault("ArmorItems.Level5.Chestplate.Type", "IRON_CHESTPLATE");
            }

            //KIT3
            if(!files[2].exists()){
                configs[2].addDefault("Name", "Ecologist");
                // MaxLevel 2 matches the two Items levels given below.
                configs[2].addDefault("MaxLevel", 2);

                //Set KitItem
                configs[2].addDefault("KitItem.Type","IRON_AXE");
                configs[2].addDefault("KitItem.DisplayName","&bEcologist");

                //Level1
                configs[2].addDefault("Items.Level1.item1.Type", "STONE_AXE");
                configs[2].addDefault("Items.Level1.item2.Type", "LOG");
                configs[2].addDefault("Items.Level1.item2.Amount", 8);
                configs[2].addDefault("Items.Level2.item1.Type", "IRON_AXE");
                configs[2].addDefault("Items.Level2.item2.Type", "LOG");
                configs[2].addDefault("Items.Level2.item2.Amount", 16);
            }

            //KIT4
            if(!files[3].exists()){
                configs[3].addDefault("Name", "Knight");
                configs[3].addDefault("MaxLevel", 5);
                configs[3].addDefault("Vip", true);

                //Set KitItem
                configs[3].addDefault("KitItem.Type","IRON_HELMET");
                configs[3].addDefault("KitItem.DisplayName","&cKnight");

                //Level1
                configs[3].addDefault("Items.Level1.item1.Type", "STONE_SWORD");
                configs[3].addDefault("Items.Level2.item1.Type", "IRON_SWORD");
                // Each Knight Items level holds a single sword; the rest of this kit is in the
                // ArmorItems tree.
                configs[3].addDefault("Items.Level3.item1.Type", "DIAMOND_SWORD");
                configs[3].addDefault("Items.Level4.item1.Type", "DIAMOND_SWORD");
                configs[3].addDefault("Items.Level4.item1.Enchants.Ench1.EnchantmentName", "DAMAGE_ALL");
                configs[3].addDefault("Items.Level5.item1.Type", "DIAMOND_SWORD");
                configs[3].addDefault("Items.Level5.item1.Enchants.Ench1.EnchantmentName", "DAMAGE_ALL");
                configs[3].addDefault("Items.Level5.item1.Enchants.Ench1.Level", 2);

                //Armor
                configs[3].addDefault("ArmorItems.Level1.Helmet.Type", "LEATHER_HELMET");
                configs[3].addDefault("ArmorItems.Level1.Chestplate.Type", "LEATHER_CHESTPLATE");
                configs[3].addDefault("ArmorItems.Level1.Leggings.Type", "LEATHER_LEGGINGS");
                configs[3].addDefault("ArmorItems.Level1.Boots.Type", "LEATHER_BOOTS");
                configs[3].addDefault("ArmorItems.Level2.Helmet.Type", "IRON_HELMET");
                configs[3].addDefault("ArmorItems.Level2.Chestplate.Type", "IRON_CHESTPLATE");
                configs[3].addDefault("ArmorItems.Level2.Leggings.Type", "IRON_LEGGINGS");
                configs[3].addDefault("ArmorItems.Level2.Boots.Type", "IRON_BOOTS");
                configs[3].addDefault("ArmorItems.Level3.Helmet.Type", "DIAMOND_HELMET");
                configs[3].addDefault("ArmorItems.Level3.Chestplate.Type", "DIAMOND_CHESTPLATE");
                configs[3].addDefault("ArmorItems.Level3.Leggings.Type", "DIAMOND_LEGGINGS");
                configs[3].addDefault("ArmorItems.Level3.Boots.Type", "DIAMOND_BOOTS");
                //Level4
                configs[3].addDefault("ArmorItems.Level4.Helmet.Type", "DIAMOND_HELMET");
                // Knight's Level4 and Level5 put PROTECTION_ENVIRONMENTAL on all four armor
                // pieces. Level5 differs from Level4 only by the added Level 2 on each of those
                // enchants.
                configs[3].addDefault("ArmorItems.Level4.Helmet.Enchants.Ench1.EnchantmentName", "PROTECTION_ENVIRONMENTAL");
                configs[3].addDefault("ArmorItems.Level4.Chestplate.Type", "DIAMOND_CHESTPLATE");
                configs[3].addDefault("ArmorItems.Level4.Chestplate.Enchants.Ench1.EnchantmentName", "PROTECTION_ENVIRONMENTAL");
                configs[3].addDefault("ArmorItems.Level4.Leggings.Type", "DIAMOND_LEGGINGS");
                configs[3].addDefault("ArmorItems.Level4.Leggings.Enchants.Ench1.EnchantmentName", "PROTECTION_ENVIRONMENTAL");
                configs[3].addDefault("ArmorItems.Level4.Boots.Type", "DIAMOND_BOOTS");
                configs[3].addDefault("ArmorItems.Level4.Boots.Enchants.Ench1.EnchantmentName", "PROTECTION_ENVIRONMENTAL");
                //Level5
                configs[3].addDefault("ArmorItems.Level5.Helmet.Type", "DIAMOND_HELMET");
                configs[3].addDefault("ArmorItems.Level5.Helmet.Enchants.Ench1.EnchantmentName", "PROTECTION_ENVIRONMENTAL");
                configs[3].addDefault("ArmorItems.Level5.Helmet.Enchants.Ench1.Level", 2);
                configs[3].addDefault("ArmorItems.Level5.Chestplate.Type", "DIAMOND_CHESTPLATE");
                configs[3].addDefault("ArmorItems.Level5.Chestplate.Enchants.Ench1.EnchantmentName", "PROTECTION_ENVIRONMENTAL");
                configs[3].addDefault("ArmorItems.Level5.Chestplate.Enchants.Ench1.Level", 2);
                configs[3].addDefault("ArmorItems.Level5.Leggings.Type", "DIAMOND_LEGGINGS");
                configs[3].addDefault("ArmorItems.Level5.Leggings.Enchants.Ench1.EnchantmentName", "PROTECTION_ENVIRONMENTAL");
                configs[3].addDefault("ArmorItems.Level5.Leggings.Enchants.Ench1.Level", 2);
                configs[3].addDefault("ArmorItems.Level5.Boots.Type", "DIAMOND_BOOTS");
                configs[3].addDefault("ArmorItems.Level5.Boots.Enchants.Ench1.EnchantmentName", "PROTECTION_ENVIRONMENTAL");
                configs[3].addDefault("ArmorItems.Level5.Boots.Enchants.Ench1.Level", 2);
            }

            //KIT5 (ENCHANTER)
            if(!files[4].exists()){
                configs[4].addDefault("Name", "Enchanter");
                configs[4].addDefault("MaxLevel", 7);
                // Enchanter has the highest MaxLevel of the examples, 7, and supplies Items.Level1
                // through Items.Level7.
                configs[4].addDefault("Locked", true);

                //Set KitItem
                configs[4].addDefault("KitItem.Type","ENCHANTMENT_TABLE");
                configs[4].addDefault("KitItem.DisplayName","&5Enchanter");

                //Level1
                configs[4].addDefault("Items.Level1.item1.Type", "ENCHANTMENT_TABLE");
                configs[4].addDefault("Items.Level1.item2.Type", "EXP_BOTTLE");
                configs[4].addDefault("Items.Level1.item2.Amount", 16);
                configs[4].addDefault("Items.Level2.item1.Type", "ENCHANTMENT_TABLE");
                configs[4].addDefault("Items.Level2.item2.Type", "EXP_BOTTLE");
                configs[4].addDefault("Items.Level2.item2.Amount", 32);
                configs[4].addDefault("Items.Level2.item3.Type", "BOOKSHELF");
                configs[4].addDefault("Items.Level2.item3.Amount", 8);
                configs[4].addDefault("Items.Level3.item1.Type", "ENCHANTMENT_TABLE");
                configs[4].addDefault("Items.Level3.item2.Type", "EXP_BOTTLE");
                configs[4].addDefault("Items.Level3.item2.Amount", 32);
                configs[4].addDefault("Items.Level3.item3.Type", "BOOKSHELF");
                configs[4].addDefault("Items.Level3.item3.Amount", 16);
                configs[4].addDefault("Items.Level4.item1.Type", "ENCHANTMENT_TABLE");
                // From Level4 onward, item1 carries Amount 2; Level1 to Level3 leave item1 without
                // an Amount.
                configs[4].addDefault("Items.Level4.item1.Amount", 2);
                configs[4].addDefault("Items.Level4.item2.Type", "EXP_BOTTLE");
                configs[4].addDefault("Items.Level4.item2.Amount", 32);
                configs[4].addDefault("Items.Level4.item3.Type", "BOOKSHELF");
                configs[4].addDefault("Items.Level4.item3.Amount", 16);
                configs[4].addDefault("Items.Level4.item4.Type", "INK_SACK");
                configs[4].addDefault("Items.Level4.item4.Amount", 3);
                // Data is written as a plain integer beside Type and Amount. Later levels repeat
                // the same Data value while only the Amount grows: 3, 6, 9 and 12 across Levels 4
                // to 7.
                configs[4].addDefault("Items.Level4.item4.Data", 4);
                configs[4].addDefault("Items.Level5.item1.Type", "ENCHANTMENT_TABLE");
                configs[4].addDefault("Items.Level5.item1.Amount", 2);
                configs[4].addDefault("Items.Level5.item2.Type", "EXP_BOTTLE");
                configs[4].addDefault("Items.Level5.item2.Amount", 64);
                configs[4].addDefault("Items.Level5.item3.Type", "BOOKSHELF");
                configs[4].addDefault("Items.Level5.item3.Amount", 16);
                configs[4].addDefault("Items.Level5.item4.Type", "INK_SACK");
                configs[4].addDefault("Items.Level5.item4.Amount", 6);
                configs[4].addDefault("Items.Level5.item4.Data", 4);
                configs[4].addDefault("Items.Level6.item1.Type", "ENCHANTMENT_TABLE");
                configs[4].addDefault("Items.Level6.item1.Amount", 2);
                configs[4].addDefault("Items.Level6.item2.Type", "EXP_BOTTLE");
                configs[4].addDefault("Items.Level6.item2.Amount", 64);
                configs[4].addDefault("Items.Level6.item3.Type", "BOOKSHELF");
                configs[4].addDefault("Items.Level6.item3.Amount", 16);
                configs[4].addDefault("Items.Level6.item4.Type", "INK_SACK");
                configs[4].addDefault("Items.Level6.item4.Amount", 9);
                configs[4].addDefault("Items.Level6.item4.Data", 4);
                // item5 appears only from Level6 on, so the number of item entries per level
                // varies. Level1 has two, Level2 and Level3 have three, Level4 and Level5 have
                // four, and Level6 and Level7 have five.
                configs[4].addDefault("Items.Level6.item5.Type", "DIAMOND_SWORD");
                configs[4].addDefault("Items.Level7.item1.Type", "ENCHANTMENT_TABLE");
                configs[4].addDefault("Items.Level7.item1.Amount", 2);
                configs[4].addDefault("Items.Level7.item2.Type", "EXP_BOTTLE");
                configs[4].addDefault("Items.Level7.item2.Amount", 64);
                configs[4].addDefault("Items.Level7.item3.Type", "BOOKSHELF");
                configs[4].addDefault("Items.Level7.item3.Amount", 32);
                configs[4].addDefault("Items.Level7.item4.Type", "INK_SACK");
                configs[4].addDefault("Items.Level7.item4.Amount", 12);
                configs[4].addDefault("Items.Level7.item4.Data", 4);
                configs[4].addDefault("Items.Level7.item5.Type", "DIAMOND_SWORD");
            }

            //KIT6 (FARMER)
            if(!files[5].exists()){
                configs[5].addDefault("Name", "Farmer");
                configs[5].addDefault("MaxLevel", 3);
                configs[5].addDefault("Vip", true);
                // Visibility holds a string value, and Farmer is the only example kit that sets
                // it.
                configs[5].addDefault("Visibility","VIP_ONLY");

                //Set KitItem
                configs[5].addDefault("KitItem.Type","DIAMOND_HOE");
                // Two & sequences sit back to back in this display name and are stored together as
                // one string.
                configs[5].addDefault("KitItem.DisplayName","&1&lFarmer");

                //Level1
                configs[5].addDefault("Items.Level1.item1.Type", "IRON_HOE");
                configs[5].addDefault("Items.Level1.item2.Type", "SEEDS");
                configs[5].addDefault("Items.Level1.item2.Amount", 8);
                configs[5].addDefault("Items.Level2.item1.Type", "IRON_HOE");
                configs[5].addDefault("Items.Level2.item2.Type", "SEEDS");
                configs[5].addDefault("Items.Level2.item2.Amount", 16);
                configs[5].addDefault("Items.Level2.item3.Type", "EGG");
                configs[5].addDefault("Items.Level2.item3.Amount", 16);
                configs[5].addDefault("Items.Level3.item1.Type", "DIAMOND_HOE");
                configs[5].addDefault("Items.Level3.item2.Type", "SEEDS");
                configs[5].addDefault("Items.Level3.item2.Amount", 16);
                configs[5].addDefault("Items.Level3.item3.Type", "EGG");
                configs[5].addDefault("Items.Level3.item3.Amount", 16);
                configs[5].addDefault("Items.Level3.item4.Type", "DIRT");
                configs[5].addDefault("Items.Level3.item4.Amount", 16);
            }

            //KIT7 (Baseball)
            if(!files[6].exists()){
                configs[6].addDefault("Name", "Baseball");
                configs[6].addDefault("MaxLevel", 3);
                configs[6].addDefault("Locked", true);

                //Set KitItem
                configs[6].addDefault("KitItem.Type","WOOD_SWORD");
                configs[6].addDefault("KitItem.DisplayName","&5Baseball");

                //Level1
                configs[6].addDefault("Items.Level1.item1.Type", "WOOD_SWORD");
                configs[6].addDefault("Items.Level1.item1.Enchants.Ench1.EnchantmentName", "KNOCKBACK");
                // Baseball mixes Items and ArmorItems entries inside each level block, and its
                // armor is a single Helmet at each level.
                configs[6].addDefault("ArmorItems.Level1.Helmet.Type", "IRON_HELMET");
                //Level2
                configs[6].addDefault("Items.Level2.item1.Type", "WOOD_SWORD");
                configs[6].addDefault("Items.Level2.item1.Enchants.Ench1.EnchantmentName", "KNOCKBACK");
                configs[6].addDefault("Items.Level2.item1.Enchants.Ench1.Level", 2);
                configs[6].addDefault("ArmorItems.Level2.Helmet.Type", "IRON_HELMET");
                // PROTECTION_FALL starts at Level2, and its Level rises along with the sword's
                // KNOCKBACK Level: both are 2 at Level2 and 3 at Level3.
                configs[6].addDefault("ArmorItems.Level2.Helmet.Enchants.Ench1.EnchantmentName", "PROTECTION_FALL");
                configs[6].addDefault("ArmorItems.Level2.Helmet.Enchants.Ench1.Level", 2);
                //Level3
                configs[6].addDefault("Items.Level3.item1.Type", "WOOD_SWORD");
                configs[6].addDefault("Items.Level3.item1.Enchants.Ench1.EnchantmentName", "KNOCKBACK");
                configs[6].addDefault("Items.Level3.item1.Enchants.Ench1.Level", 3);
                configs[6].addDefault("ArmorItems.Level3.Helmet.Type", "IRON_HELMET");
                configs[6].addDefault("ArmorItems.Level3.Helmet.Enchants.Ench1.EnchantmentName", "PROTECTION_FALL");
                configs[6].addDefault("ArmorItems.Level3.Helmet.Enchants.Ench1.Level", 3);
            }

            //KIT8 (TROLL)
            if(!files[7].exists()){
                // Troll sets no MaxLevel key and defines only Items.Level1.
                configs[7].addDefault("Name", "Troll");
                configs[7].addDefault("Locked", true);

                //Set KitItem
                configs[7].addDefault("KitItem.Type","REDSTONE");
                configs[7].addDefault("KitItem.DisplayName","&5Troll");

                //Level1 ITEMS
                configs[7].addDefault("Items.Level1.item1.Type", "REDSTONE");
                configs[7].addDefault("Items.Level1.item1.Amount", 8);
                configs[7].addDefault("Items.Level1.item2.Type", "TNT");
                configs[7].addDefault("Items.Level1.item2.Amount", 4);
                configs[7].addDefault("Items.Level1.item3.Type", "ENDER_PEARL");
                configs[7].addDefault("Items.Level1.item3.Amount", 3);
                // Besides Type and Amount, an item entry can carry its own DisplayName and Lore,
                // as item3 does here.
                configs[7].addDefault("Items.Level1.item3.DisplayName", "&9Random Teleport");
                // Arrays.asList gives a one-element list, so Lore is saved as a YAML sequence, not
                // a single string.
                configs[7].addDefault("Items.Level1.item3.Lore", Arrays.asList("&7Right click to use"));
            }
        }

        //Save custom configurations to file
        if(!AlvoBex.instance.config.getBoolean("CreateExampleKits")) return;
        // One try wraps the whole loop, so an exception from any save ends the loop there. Later
        // kits are not written, the stack trace is printed, and loadFiles returns normally without
        // telling the caller.
        try{
        for(int x=0; x<files.length; x++){
            // Both checks pass only for slots 0 to 7. Every assigned file also has a
            // configuration, so the null check on files never excludes a slot by itself.
            if(configs[x] != null && files[x] != null){
                // copyDefaults(true) must come before save. Without it, the values added with
                // addDefault stay in the defaults section, and the saved file of a new kit would
                // be empty. For files that already existed, no defaults were added, so this step
                // changes nothing for them.
                configs[x].options().copyDefaults(true);
                // save writes the configuration as YAML and overwrites files[x], including kit
                // files that already existed, so their text is rebuilt from the parsed values.
                configs[x].save(files[x]);
            }
        }
        }catch(Exception e){e.printStackTrace();}
    }
}
