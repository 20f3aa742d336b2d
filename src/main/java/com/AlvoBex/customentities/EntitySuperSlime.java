/*
 * A custom entity that spawns a vanilla slime and gives it fixed stats. It has no per-tick
 * behaviour, kill or death hook, drops, immunities or saved data. Defense 1 leaves the damage it
 * takes unchanged, and it deals 4 attack damage and gives 4 xp.
 */
package com.AlvoBex.customentities;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

/**
 * A plain slime; SuperSlime stacks several of them.
 */
public class EntitySuperSlime extends CustomEntity
{
	@Override
	public void spawn(Location loc)
	{
		// entity must be set before super.spawn, because the repeating task started there reads it
		// on every run.
		entity = loc.getWorld().spawnEntity(loc, EntityType.SLIME);
		super.spawn(loc);
	}

	@Override
	public int getTickTime()
	{
		// The task checks the slime every 20 ticks, one second at the normal server rate.
		return 20;
	}

	@Override
	public void onTick()
	{
	}

	@Override
	public void onKillPlayer(EntityDamageByEntityEvent event)
	{
	}

	@Override
	public ItemStack[] getDrops()
	{
		return new ItemStack[] {};
	}

	@Override
	public int[] getPercents()
	{
		return new int[] {};
	}

	@Override
	public void onDeath(EntityDeathEvent event)
	{
	}

	@Override
	public double getDefense()
	{
		return 1;
	}

	@Override
	public int getAttackDamage()
	{
		return 4;
	}

	@Override
	public int getXp()
	{
		return 4;
	}

	@Override
	public int getId()
	{
		return 13;
	}

	@Override
	public String getName()
	{
		return "ENTITY_SUPER_SLIME";
	}

	@Override
	public Immunity[] getImmuneTo()
	{
		return new Immunity[] {};
	}

	@Override
	public void onSave(ConfigurationSection c)
	{
	}
}
