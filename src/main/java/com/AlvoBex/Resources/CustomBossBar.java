/*
 * Wraps one Bukkit boss bar, built once from a title, color, style and any flags, and returns that
 * same instance to callers.
 */
package com.AlvoBex.Resources;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;

public class CustomBossBar {
	
	private BossBar bossBar;

	public CustomBossBar(final String title,final BarColor barColor,final BarStyle barStyle, final BarFlag... barFlag) {
		// The new bar starts with no players, so it shows only after callers add players through
		// getBossBar.
		this.bossBar = Bukkit.createBossBar(title, barColor, barStyle, barFlag);
	}
	
	public BossBar getBossBar() {
		return this.bossBar;
	}
	
}
