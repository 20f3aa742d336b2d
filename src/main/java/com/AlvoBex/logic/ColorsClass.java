package com.AlvoBex.logic;

import com.AlvoBex.Engine.AlvoBex;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

/**
 * Colours and the message texts of config.yml, for the classes that extend it.
 */
public class ColorsClass {

	public ChatColor yellow = ChatColor.YELLOW;
	public ChatColor bold = ChatColor.BOLD;
	public ChatColor gray = ChatColor.GRAY;
	
	/**
	 * What a message names: ITEM puts the display name of its item in place of %item%.
	 */
	public enum ObjectType {
		ITEM("%item%");
		
		private String placeholder;
		/**
		 * Enum constants are shared, so the object set here is seen by every caller until it is
		 * set again.
		 */
		private Object obj;
		
		ObjectType(String placeholder) {
			this.placeholder = placeholder;
		}
		
		public void setObj(Object obj) {
			this.obj = obj;
		}
		
		public Object getObj() {
			return obj;
		}
	}
	
	/**
	 * The message text at key in config.yml, with '&' colour codes turned into colours.
	 */
	public static String getMessage(String key) {
		// Reads the config loaded in onEnable, so AlvoBex.instance must already be set.
		return ChatColor.translateAlternateColorCodes('&', AlvoBex.instance.config.getString(key));
	}
	
	public static String getMessage(String key, ObjectType type) {
		// setObj must have been given an ItemStack before this call.
		ItemStack item = (ItemStack) type.getObj();
		// Every %item% in the text is replaced, not only the first.
		return getMessage(key).replace(type.placeholder, item.getItemMeta().getDisplayName());
	}
	
}
