/*
 * Keeps one in-memory record per player in the static players list and writes each one to a YAML
 * file named after the player under the plugin's Players folder. Records come from load at
 * startup, from get when a UUID is unknown, or from the constructors. save and save(boolean) put a
 * record into the list after removing entries that equals treats as the same player, and saveAll
 * writes the file. Game stats live in the wrapped HData and its HLevel, which unlockAchivement
 * also pays rewards into.
 */
package com.AlvoBex.GameData;

import com.AlvoBex.Engine.AlvoBex;
import com.AlvoBex.Tags.BlockTags;
import com.AlvoBex.Tags.ItemStackGetter;
import com.AlvoBex.TellRaw.EnumTextAction;
import com.AlvoBex.TellRaw.EnumTextEvent;
import com.AlvoBex.TellRaw.RawText;
import com.AlvoBex.TellRaw.TellRawSender;
import com.AlvoBex.TellRaw.TextAction;
import com.AlvoBex.War.Engine.Arena;
import com.AlvoBex.War.Options.Cage;
import com.AlvoBex.War.Options.Hat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerData {
    /**
     * Registry scanned in order by get, isValid and getByName; the save methods add to it after
     * removing entries equal to the one being saved.
     */
    public static List<PlayerData> players = new ArrayList<PlayerData>();
    private UUID uuid;
    private HData data;
    private String name;
	/**
	 * Four armor slots and thirty-six inventory slots, written under ArmorItems and Inventory and
	 * replaced wholesale by load.
	 */
	public ItemStack[] armorItems = new ItemStack[4];
	public ItemStack[] inventory = new ItemStack[36];
	public int playerlevel;
	public float playerxp;
    
    /**
     * UUIDs are compared by string form ignoring case; when nothing matches, a new record is built
     * with save set to true, which registers it and writes its file at once, so a result is always
     * returned.
     */
    public static PlayerData get(UUID uuid){
        for(int x = 0; x < players.size(); x++){
            if(players.get(x).uuid.toString().equalsIgnoreCase(uuid.toString())){
                return players.get(x);
            }
        }
        return new PlayerData(uuid, true);
    }
    /**
     * Same lookup as get, but never creates or registers a record.
     */
    public static boolean isValid(UUID uuid){
        for(int x = 0; x < players.size(); x++){
            if(players.get(x).uuid.toString().equalsIgnoreCase(uuid.toString())){
                return true;
            }
        }
        return false;
    }
    /**
     * Skips entries with no name, and returns null when nothing matches.
     */
    public static PlayerData getByName(String name){
        for(int x = 0; x < players.size(); x++){
            if(players.get(x).name != null && players.get(x).name.equalsIgnoreCase(name)){
                return players.get(x);
            }
        }
        return null;
    }
    /**
     * Registers the record through save(false), so it enters players without a file being written;
     * the name stays null when the player is offline.
     */
    public PlayerData(UUID uuid){
        this.uuid = uuid;
        if(Bukkit.getPlayer(uuid) != null)
            this.name = Bukkit.getPlayer(uuid).getName();
        data = new HData();
        data.level = new HLevel(uuid);
        save(false);
    }
    /**
     * As the one-argument constructor, except the flag decides whether saveAll writes the file.
     */
    public PlayerData(UUID uuid, boolean save){
        this.uuid = uuid;
        if(Bukkit.getPlayer(uuid) != null)
        this.name = Bukkit.getPlayer(uuid).getName();
        data = new HData();
        data.level = new HLevel(uuid);
        save(save);
    }
    /**
     * Neither registers nor writes; save must be called before get or getByName can find it.
     */
    public PlayerData(Player player){
        this.uuid = player.getUniqueId();
        this.name = player.getName();
        data = new HData();
        data.level = new HLevel(uuid);
    }
    
    public UUID getUuid(){
        return uuid;
    }
    
    /**
     * Scans the online players by UUID and returns null when the player is offline.
     */
    public Player getOnlinePlayer(){
        for(Player p : Bukkit.getOnlinePlayers()){
            if(p.getUniqueId().equals(this.uuid))
                return p;
        }
        return null;
    }
    
    public HData getData(){
        return data;
    }
    public String getName(){
        return name;
    }
    
    public void unlockAchivement(HAchivement achivement){
        data.achivements.add(achivement);
        Player p = getOnlinePlayer();
        
        RawText text = new RawText(ChatColor.GREEN+"You've unlocked "+ChatColor.DARK_AQUA+achivement.name()+ChatColor.GREEN+" achivement!");
        RawText rewardText = new RawText(ChatColor.BLUE+""+ChatColor.BOLD+"[Rewards]");
        // Totals start at 0 and are filled only for the types the achievement lists; KILL_10 lists
        // only MONEY, so money becomes 7 and xp stays 0.
        int money = 0, xp = 0;
        for(Arena.RewardType r : achivement.getRewardType()){
            if(r == Arena.RewardType.MONEY){
                money = achivement.getReward(Arena.RewardType.MONEY);
            }else
            if(r == Arena.RewardType.XP){
                xp = achivement.getReward(Arena.RewardType.XP);
            }
        }
        rewardText.addAction(new TextAction(EnumTextEvent.HOVER_EVENT, EnumTextAction.SHOW_TEXT, ChatColor.GOLD+"Money: "+ChatColor.RED+money+"\n"+ChatColor.GOLD+"XP: "+ChatColor.RED+xp));
        
        TellRawSender.sendTo(p, text,rewardText);
        // Rewards are paid after the message is sent; XP goes through HLevel.addXp, so it can
        // trigger level-ups with their own money and LevelUpEvent.
        data.money += money;
        data.getLevel().addXp(xp);
    }
    
    /**
     * This overloads equals(Object) rather than overriding it. The calls in save resolve here and
     * match by name, ignoring case; an entry without a name matches only its own UUID.
     */
    public boolean equals(PlayerData data){
        if(this.name == null ? data.name == null && this.uuid.equals(data.uuid) : this.name.equalsIgnoreCase(data.name))
            return true;
        else
            return false;
    }
    /**
     * Removes every entry equal to this one, appends this record, then writes its file through
     * saveAll.
     */
    public void save(){
        for(int x = 0; x < players.size(); x++){
            if(players.get(x).equals(this)){
                players.remove(x);
            }
        }
        players.add(this);
        saveAll();
    }
    /**
     * Same replacement as save(), but the file is written only when saveAll is true.
     */
    public void save(boolean saveAll){
        for(int x = 0; x < players.size(); x++){
            if(players.get(x).equals(this)){
                players.remove(x);
            }
        }

        players.add(this);
        if(saveAll)
            saveAll();
    }
    
    /**
     * Loads any existing file first and overwrites only the keys set below, so other keys already
     * in the file keep their values.
     */
    @SuppressWarnings("deprecation")
    public void saveAll(){
        // Falls back to the online player's name when no name was stored, then to the UUID.
        String playerName = name;
        if(playerName == null && getOnlinePlayer() != null)
            playerName = getOnlinePlayer().getName();
        if(playerName == null)
            playerName = uuid.toString();
        
        // The file is keyed by player name, not UUID, and load takes the record's name back from
        // the file name.
        File fileF = new File(AlvoBex.instance.getDataFolder() + File.separator + "Players/"+playerName+".yml");
        FileConfiguration file = YamlConfiguration.loadConfiguration(fileF);
        
        file.set("UUID", uuid.toString());
        
        List<String> achivementNames = new ArrayList<String>();
        for(int x = 0; x < data.achivements.size(); x++){
            achivementNames.add(data.achivements.get(x).name());
        }
        // The achievements key is set only when at least one achievement exists.
        if(achivementNames.size() > 0){
            file.set("Data.Achivements", achivementNames);
        }
        
		if(inventory != null){
			ItemStackGetter.saveInventory(inventory, file, "Inventory", true);
		}
		if(armorItems != null){
			ItemStackGetter.saveInventory(armorItems, file, "ArmorItems", true);
		}
		file.set("PlayerLevel", playerlevel);
		file.set("PlayerXp", playerxp);
        
        file.set("Data.Money", data.money);
        file.set("Data.Gold", data.getGold());
        
        file.set("Data.CustomName", data.customName);
        
        file.set("Data.BlocksB", data.blocksB);
        file.set("Data.BlocksD", data.blocksD);
        file.set("Data.TotalDamage", data.totalDamage);
        
        file.set("Data.Kills", data.kills);
        file.set("Data.Deaths", data.deaths);
        file.set("Data.Wins", data.wins);
        file.set("Data.GamesPlayed", data.gamesplayed);
        // Level and in-level progress are stored separately, matching the two HLevel fields load
        // restores.
        file.set("Data.Level", data.getLevel().getLevel());
        file.set("Data.Xp", data.getLevel().getXp());
        
        file.set("Data.Bounty", data.bounty);
        
        // A null selection leaves that key as it was in the loaded file.
        if(data.selectedCage != null)
        file.set("Data.SelectedCage", data.selectedCage.getName());
        
        if(data.selectedHat != null)
        file.set("Data.SelectedHat", data.selectedHat.name());

        List<String> cageNames = new ArrayList<String>();
        for(int x = 0; x < data.unlockedCages.size(); x++){
            cageNames.add(data.unlockedCages.get(x).getName());
        }
        file.set("Data.UnlockedCages", cageNames);
        try {
            file.save(fileF);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Reads every file in the Players folder and returns without work when listFiles gives null,
     * such as when the folder is missing. Each file becomes a record registered through
     * save(false), so nothing is written back.
     */
    public static void load(){
        File folder = new File(AlvoBex.instance.getDataFolder() + File.separator + "Players");
        File[] files = folder.listFiles();
        if(files == null)return;
        for(File fileC : files){
            FileConfiguration file = YamlConfiguration.loadConfiguration(fileC);
            // The text before .yml becomes the record's name; Steve.yml gives Steve.
            String[] nameParts = fileC.getName().split(".yml");
            
            // This constructor already registers the record once, with the online name or null;
            // the final save(false) replaces that entry.
            PlayerData data = new PlayerData(UUID.fromString(file.getString("UUID")));
            data.name = nameParts[0];
            
            data.inventory = BlockTags.getInventory(file, "Inventory");
            data.armorItems = BlockTags.getInventory(file, "ArmorItems");
            data.playerlevel = file.getInt("PlayerLevel");
            data.playerxp = (float) file.getDouble("PlayerXp");
            
            data.getData().blocksB = file.getInt("Data.BlocksB");
            data.getData().blocksD = file.getInt("Data.BlocksD");
            
            data.getData().bounty = file.getInt("Data.Bounty");
            
            if(file.getString("Data.CustomName") != null)
                data.getData().customName = file.getString("Data.CustomName");
            
            data.getData().deaths = file.getInt("Data.Deaths");
            
            data.getData().gamesplayed = file.getInt("Data.GamesPlayed");
            
            data.getData().kills = file.getInt("Data.Kills");
            data.getData().wins = file.getInt("Data.Wins");
            // Achievements and the selected hat are restored by enum constant name, cages through
            // Cage.fromName.
            for(String achivement : file.getStringList("Data.Achivements"))
                data.getData().achivements.add(HAchivement.valueOf(achivement));
            for(String cage : file.getStringList("Data.UnlockedCages"))
                data.getData().unlockedCages.add(Cage.fromName(cage));
            data.getData().money = file.getInt("Data.Money");
            
            if(file.getString("Data.SelectedCage") != null)
                data.getData().selectedCage = Cage.fromName(file.getString("Data.SelectedCage"));
            
            data.getData().totalDamage = file.getLong("Data.TotalDamage");
            // Gold is read as an int and cast to short without the clamping that setGold applies.
            data.getData().gold = (short)file.getInt("Data.Gold");
            
            // Sets the HLevel fields directly, bypassing addXp, so loading sends no level-up
            // messages and pays no rewards.
            data.getData().level.level = (short)file.getInt("Data.Level");
            data.getData().level.xp = file.getInt("Data.Xp");
            
            if(file.getString("Data.SelectedHat") != null)
                data.getData().selectedHat = Hat.valueOf(file.getString("Data.SelectedHat"));
            
            // The record equals itself, so this removes the entry the constructor added and
            // re-adds it with the loaded values.
            data.save(false);
        }
    }
}
