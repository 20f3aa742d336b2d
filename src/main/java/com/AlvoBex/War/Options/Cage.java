package com.AlvoBex.War.Options;

/**
 * The cages a player can own and select, by name.
 */
public enum Cage {
	DEFAULT("Default"),
	GLASS("Glass"),
	ICE("Ice");
	
	private String name;
	
	Cage(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public static Cage getDefaultCage() {
		return DEFAULT;
	}
	
	/**
	 * Matches the name ignoring case; null when none matches.
	 */
	public static Cage fromName(String name) {
		for(Cage cage : values()) {
			// Compares against the display name, so "glass" finds GLASS. A null name matches
			// nothing.
			if(cage.name.equalsIgnoreCase(name))
				return cage;
		}
		return null;
	}
}
