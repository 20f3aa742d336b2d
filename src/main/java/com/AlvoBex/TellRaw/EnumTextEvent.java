package com.AlvoBex.TellRaw;

/**
 * The events of a tellraw text, by their JSON key.
 */
public enum EnumTextEvent {
	/**
	 * getKey is written as the member name in the JSON.
	 */
	HOVER_EVENT("hoverEvent");
	
	private String key;
	
	EnumTextEvent(String key) {
		this.key = key;
	}
	
	public String getKey() {
		return key;
	}
}
