package com.AlvoBex.War.Engine;

public class Arena {
	
	/**
	 * What a reward pays in.
	 */
	public enum RewardType {
		/**
		 * Referred to as Arena.RewardType.
		 */
		MONEY, XP
	}
	
}
