/*
 * Bukkit event that HLevel fires after a level-up, carrying the online player and the level read
 * at that point; getHandlers and getHandlerList share one static list, as Bukkit needs for
 * listener registration.
 */
package com.AlvoBex.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class LevelUpEvent extends Event{

    private static final HandlerList handlers = new HandlerList();
    private Player player;
    private int newlevel;
    
    public LevelUpEvent(Player player, int newlevel){
        this.player = player;
        this.newlevel = newlevel;
    }
    
    
    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
    
    public Player getPlayer(){
        return player;
    }
    public int getNewlevel(){
        return newlevel;
    }
    
    public static HandlerList getHandlerList(){
        return handlers;
    }

}
