package com.AlvoBex.War.Options;

/**
 * Hats, each unlocked at its level; level 0 hats are not unlocked by levelling.
 */
public enum Hat {
	/**
	 * PUMPKIN, at 0, is the only hat not unlocked by levelling.
	 */
	PUMPKIN(0),
	GLASS(2),
	SLIME(5),
	TNT(10),
	DIAMOND(20);
	
	private int level;
	
	Hat(int level) {
		this.level = level;
	}
	
	public int getLevel() {
		return level;
	}
}
