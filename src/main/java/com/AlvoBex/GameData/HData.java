/*
 * Holds one player's stats, money and gold, level, cosmetics, kits, achievements and skills.
 * PlayerData creates it, assigns its HLevel, and reads and writes its fields directly when saving
 * and loading files. Gold passed through addGold, removeGold or setGold is clamped to the range 0
 * to 32000.
 */
package com.AlvoBex.GameData;

import com.AlvoBex.Event.Inventory.Kit;
import com.AlvoBex.War.Options.Cage;
import com.AlvoBex.War.Options.Hat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class HData {
    public long totalDamage;
    public int money;
    short gold;
    public String customName;
    /**
     * Null until the owning PlayerData assigns an HLevel, so getLevel returns null before that.
     */
    protected HLevel level;
    public int kills,wins,deaths,blocksB,blocksD,gamesplayed;
    public Hat selectedHat;
    private List<Hat> unlockedHats = new ArrayList<Hat>();
    private List<HSkill> skills = new ArrayList<HSkill>();
    protected List<HAchivement> achivements = new ArrayList<HAchivement>();
    protected List<Cage> unlockedCages = new ArrayList<Cage>();
    protected Cage selectedCage = Cage.getDefaultCage();
    public Kit selectedKit;
    protected HashMap<Kit, Integer> unlockedKits = new HashMap<Kit, Integer>();
    public int bounty;
    
    public HData(){
        // Arrays.asList gives a fixed-size list, so skills can be replaced in place but add or
        // remove on it throws UnsupportedOperationException.
        skills = Arrays.asList(HSkill.MAX_HEALTH, HSkill.MULTIPLY, HSkill.SPEED_MINE);
    }
    
    
    public HLevel getLevel(){
        return level;
    }
    
    public void setSelectedCage(Cage cage){
        selectedCage = cage;
    }
    
    public HashMap<Kit, Integer> getUnlockedKits(){
        return unlockedKits;
    }
    
    /**
     * The sum is taken as int, so it cannot wrap as a short: gold 31990 plus 20 gives 32010, which
     * is not below 32000, so gold becomes 32000; gold 5 plus -10 gives -5, which is then raised to
     * 0.
     */
    public void addGold(short val){
        if(gold + val < 32000){
            gold += val;
        }else{
            gold = 32000;
        }
        if(gold < 0){
            gold = 0;
        }
    }
    /**
     * The difference is clamped into 0 to 32000, so 100 minus 150 leaves 0.
     */
    public void removeGold(short val){
        gold -= val;
        if(gold > 32000){
            gold = 32000;
        }
        if(gold < 0){
            gold = 0;
        }
    }
    
    public List<Hat> getUnlockedHats(){
        return unlockedHats;
    }
    
    public short getGold(){
        return gold;
    }
    public List<HAchivement> getAchivements(){
        return achivements;
    }
    public void setGold(short val){
        gold = val;
        if(gold > 32000){
            gold = 32000;
        }
        if(gold < 0){
            gold = 0;
        }
    }
    
    /**
     * Matches by constant name ignoring case and returns the list's element, or null when the
     * skill is not in the list.
     */
    public HSkill getSkill(HSkill skill){
        for(int x = 0; x < skills.size(); x++){
            if(skills.get(x).name().equalsIgnoreCase(skill.name())){
                return skills.get(x);
            }
        }
        return null;
    }
    
    public Cage getSelectedCage(){
        return selectedCage;
    }
    
    public List<Cage> getUnlockedCages(){
        return unlockedCages;
    }
    
    public List<HSkill> getSkills(){
        return skills;
    }
}
