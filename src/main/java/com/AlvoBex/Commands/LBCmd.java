package com.AlvoBex.Commands;

import com.AlvoBex.Event.Inventory.KitsGui;
import com.AlvoBex.logic.ColorsClass;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Executor of /lbw. Its getMessage is the one of ColorsClass.
 */
public class LBCmd extends ColorsClass implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// "/lbw kits" opens the kits editor for the player who runs it.
		if(args.length > 0 && args[0].equalsIgnoreCase("kits") && sender instanceof Player) {
			KitsGui.openGui((Player) sender);
			return true;
		}
		// Returning false makes the server show the usage line for /lbw, for any other argument
		// and for a sender that is not a player.
		return false;
	}
	
}
