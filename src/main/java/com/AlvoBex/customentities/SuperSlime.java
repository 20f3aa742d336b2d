/*
 * Keeps up to 64 slimes; add fills the first empty slot, and ride makes each slime carry the one
 * in the next slot. The varargs constructor replaces the array, so its size becomes the number of
 * arguments.
 */
package com.AlvoBex.customentities;

public class SuperSlime
{
	private EntitySuperSlime[] slimes = new EntitySuperSlime[64];
	
	public SuperSlime(EntitySuperSlime... slimes)
	{
		this.slimes = slimes;
	}
	public SuperSlime() {}
	
	public void ride() 
	{
		for (int x = 0; x < slimes.length; x ++)
			if (slimes[x] != null)
				if (slimes.length > x +1)
					if (slimes[x + 1] != null)
						slimes[x].getEntity().setPassenger(slimes[x + 1].getEntity());
	}
	/**
	 * Setting x to the length ends the loop after the first free slot is filled; if the array is
	 * full, nothing is added.
	 */
	public void add(EntitySuperSlime slime)
	{
		for (int x = 0; x < slimes.length; x ++)
			if (slimes[x] == null)
			{
				slimes[x] = slime;
				x = slimes.length;
			}
	}
	
	public EntitySuperSlime[] getSlimes()
	{
		return slimes;
	}
}
