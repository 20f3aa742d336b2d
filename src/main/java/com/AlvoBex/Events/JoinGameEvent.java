package com.AlvoBex.Events;

import com.AlvoBex.War.Engine.War;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Carries the player and the War game they joined; both are stored exactly as given.
 */
public class JoinGameEvent extends Event {
    /**
     * One handler list shared by every instance of this event.
     */
    private static final HandlerList handlers = new HandlerList();
    private Player player;
    private War game;
    
    public JoinGameEvent(Player pl, War war){
        player = pl;
        game = war;
    }
    public Player getPlayer(){
        return this.player;
    }
    public War getGame(){
        return game;
    }
    
    public HandlerList getHandlers() {
        return handlers;
    }
    
    public static HandlerList getHandlerList(){
        return handlers;
    }

}
