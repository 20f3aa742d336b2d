/*
 * Holds one event of a tellraw text, such as a hover that shows text, and renders it as the JSON
 * member that RawText.toJson appends.
 */
package com.AlvoBex.TellRaw;

public class TextAction {
	
	private EnumTextEvent event;
	private EnumTextAction action;
	private String value;
	
	public TextAction(EnumTextEvent event, EnumTextAction action, String value) {
		this.event = event;
		this.action = action;
		this.value = value;
	}
	
	/**
	 * The JSON member, such as "hoverEvent":{"action":"show_text","value":"..."}.
	 */
	public String toJson() {
		return "\"" + event.getKey() + "\":{\"action\":\"" + action.getName() + "\",\"value\":" + RawText.quote(value) + "}";
	}
	
}
