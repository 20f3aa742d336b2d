/*
 * Tracks a player's level plus the XP earned toward the next level, with levels capped at
 * maxLevel. addXp adds XP and, when progress exceeds the current level's cost, raises the level,
 * pays money into the player's HData, announces hats unlocked at that level and fires
 * LevelUpEvent. getTotalXp turns level and progress back into cumulative XP.
 */
package com.AlvoBex.GameData;

import com.AlvoBex.Commands.LBCmd;
import com.AlvoBex.Events.LevelUpEvent;
import com.AlvoBex.War.Options.Hat;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class HLevel {
    public static final short maxLevel = 150;
    /**
     * Progress within the current level, not a total; PlayerData.load sets this and level
     * directly.
     */
    int xp;
    short level;
    private UUID player;
    
    public HLevel(UUID player){
        this.player = player;
    }
    
    public int getXp(){
        return xp;
    }
    public short getLevel(){
        return level;
    }
    public long getTotalXp(){
        long txp = 0;
        // Piecewise totals by level band; for example level 20 gives 2.5*400 - 810 + 360 = 550,
        // then the progress xp is added.
        if (level < 17){
            txp = (level*level)+6*level;
        }else
            if(level > 16 && level < 32){
            txp = (long) (2.5*(level*level)-40.5*level+360);
        }else
        if(level > 31){
            txp = (long) (4.5*(level*level)-162.5*level+2220);
        }
        txp += xp;
        return txp;
    }
    public Player getOnlinePlayer(){
        return Bukkit.getPlayer(player);
    }
    
    public void addXp(int val){
        int requiredxp = 0;
        // A negative level ignores the XP entirely, without storing it.
        if(level < 0)return;
        xp += val;
        if(level < maxLevel){
        if(level < 16) {
            requiredxp = (2*level)+7; } else if(level > 15 && level < 31) {
            requiredxp = (5*level)-38;
        }else if(level > 30){
            requiredxp = (9*level)-158;
        }
        // The test is strictly greater: at level 0 the cost is 7, so adding 7 leaves xp 7 at level
        // 0, while adding 8 leaves xp 1 at level 1.
        if(xp > requiredxp){
            xp -= requiredxp;
            level++;
            getOnlinePlayer().sendMessage(LBCmd.getMessage("LevelUp"));
            // Uses the new level, so reaching level 1 pays 15 + 5 = 20.
            int mon = 15+level*5;
            PlayerData.get(player).getData().money += mon;
            getOnlinePlayer().sendMessage(ChatColor.GREEN+"You have earned "+ChatColor.GOLD+mon+ChatColor.GREEN+" Money!");
        
            // announce hats unlocked at the new level, then check for further level-ups
            List<Hat> hats = new ArrayList<Hat>();
            for(Hat h : Hat.values()){
                if(h.getLevel() == level && h.getLevel() > 0)
                    hats.add(h);
            }
            if(hats.size() > 0){
                for(int y = 0; y < hats.size(); y++){
                    getOnlinePlayer().sendMessage(ChatColor.YELLOW+hats.get(y).toString()+ChatColor.GREEN+" has been unlocked!");
                }
            }
            // Re-runs the check with no added XP, so one large gain can climb several levels with
            // the leftover carried over; at maxLevel XP keeps accumulating without further
            // level-ups.
            addXp(0);
            if(getOnlinePlayer() != null)
            Bukkit.getPluginManager().callEvent(new LevelUpEvent(getOnlinePlayer(), level));
        }
    }else return;
    }
    
    
}
