/*
 * Builds one tellraw JSON text component. The text becomes a quoted "text" member, followed by one
 * member per added action in the order they were added. sendTo passes the component to
 * TellRawSender.
 */
package com.AlvoBex.TellRaw;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/**
 * A text component of the tellraw command, with its actions.
 */
public class RawText {
	
	private String text;
	private List<TextAction> actions = new ArrayList<>();
	
	public RawText(String text) {
		this.text = text;
	}
	
	public void addAction(TextAction action) {
		actions.add(action);
	}
	
	public void sendTo(Player player) {
		TellRawSender.sendTo(player, this);
	}
	
	public String toJson() {
		String json = "{\"text\":" + quote(text);
		for(TextAction action : actions) {
			json += "," + action.toJson();
		}
		return json + "}";
	}
	
	/**
	 * The string as a JSON string literal.
	 */
	static String quote(String s) {
		StringBuilder b = new StringBuilder("\"");
		for(char c : s.toCharArray()) {
			if(c == '"' || c == '\\')
				b.append('\\').append(c);
			else if(c == '\n')
				b.append("\\n");
			else if(c < ' ')
				b.append(String.format("\\u%04x", (int) c));
			else
				b.append(c);
		}
		return b.append('"').toString();
	}
	
}
