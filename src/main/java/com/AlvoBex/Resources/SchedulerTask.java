package com.AlvoBex.Resources;

import org.bukkit.Bukkit;

/**
 * Holds the id of a scheduler task; run() cancels that task.
 */
public class SchedulerTask implements Runnable {
	
	/**
	 * Stays -1 until setId is called. run() cancels the last id set.
	 */
	private int id = -1;
	
	public void setId(int id) {
		this.id = id;
	}
	
	@Override
	public void run() {
		Bukkit.getServer().getScheduler().cancelTask(id);
	}
	
}
