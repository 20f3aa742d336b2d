package com.AlvoBex.TellRaw;

/**
 * The actions of a tellraw text event, by their JSON name.
 */
public enum EnumTextAction {
	/**
	 * getName is written as the action value in the JSON.
	 */
	SHOW_TEXT("show_text");
	
	private String name;
	
	EnumTextAction(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
}
