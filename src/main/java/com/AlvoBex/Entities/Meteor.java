/*
 * Drops a fireball from a location on a slightly random downward heading, with a flame trail. A
 * repeating sync task draws that trail every tick while the ball is valid, and calls its own
 * SchedulerTask's run once it is not.
 */
package com.AlvoBex.Entities;

import com.AlvoBex.Engine.AlvoBex;
import com.AlvoBex.Resources.SchedulerTask;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.util.Vector;

public class Meteor {

	Random random = new Random();
	
	
	public void spawn(Location loc) {
		
		// The spawned entity is cast to Fireball, which holds because FIREBALL was the type
		// requested.
		Fireball ball = (Fireball) loc.getWorld().spawnEntity(loc , EntityType.FIREBALL);
		
		particles(ball);
		
		ball.setBounce(true);
		ball.setYield(15f);
		ball.setDirection(new Vector(randomDir() , -1 , randomDir()));
		
	}
	
	private double randomDir() {
		
		// nextInt(24) gives 0..23, so the result spans -1.2 to 1.1 in tenths; for example 5 gives
		// -0.7.
		int x = random.nextInt(24) - 12;
		
		return x / 10d;
		
	}
	
	private void particles(Fireball ball) {
		SchedulerTask task = new SchedulerTask();
		task.setId(AlvoBex.instance.getServer().getScheduler().scheduleSyncRepeatingTask(AlvoBex.instance, new Runnable() {
			
			@Override
			public void run() {
				
				if(ball.isValid()) {
				ball.getWorld().spawnParticle(Particle.FLAME , ball.getLocation() , 120 , 1, 1, 1, 0);
				} else {
					task.run();
				}
				
				
				
			}
		}, 1l , 1l));
		
	}
	
}
