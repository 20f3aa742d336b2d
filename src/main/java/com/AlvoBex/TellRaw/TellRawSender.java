package com.AlvoBex.TellRaw;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TellRawSender {
	
	/**
	 * Sends the texts as one line through the console's tellraw command.
	 */
	public static void sendTo(Player player, RawText... texts) {
		// An empty string is the first element, and the texts follow it, as in ["",{...}].
		String json = "[\"\"";
		for(RawText text : texts) {
			json += "," + text.toJson();
		}
		json += "]";
		// Runs as the console, so the player's own permissions do not apply.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + player.getName() + " " + json);
	}
	
}
