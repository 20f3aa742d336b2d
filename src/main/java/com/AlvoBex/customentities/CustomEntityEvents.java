/*
 * Applies custom entity stats to server events, finding each entity's object with
 * CustomEntity.get. On damage it applies a custom victim's immunities and defense, then a custom
 * attacker's fixed damage and kill hook. On death it removes the entity from the live list, then
 * runs its death hook, drops and xp.
 */
package com.AlvoBex.customentities;

import java.util.Random;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Applies the immunities, defense, attack damage, kills, drops and xp of the custom entities.
 */
public class CustomEntityEvents implements Listener
{
	Random random = new Random();
	
	@EventHandler
	public void onDamage(EntityDamageEvent event)
	{
		CustomEntity victim = CustomEntity.get(event.getEntity());
		if (victim != null)
		{
			// An immunity matches when its name equals the cause's name, e.g. FIRE_TICK; the hit
			// is then cancelled and nothing else applies.
			for (CustomEntity.Immunity immunity : victim.getImmuneTo())
				if (immunity.name().equals(event.getCause().name()))
				{
					event.setCancelled(true);
					return;
				}
			event.setDamage(event.getDamage() / victim.getDefense());
		}
		
		if (event instanceof EntityDamageByEntityEvent)
		{
			EntityDamageByEntityEvent byEntity = (EntityDamageByEntityEvent) event;
			CustomEntity attacker = CustomEntity.get(byEntity.getDamager());
			if (attacker != null)
			{
				// This replaces the damage the victim's defense produced above, so custom against
				// custom ignores defense.
				event.setDamage(attacker.getAttackDamage());
				// The hit kills when it takes the player's health to 0.
				if (event.getEntity() instanceof Player && ((Player) event.getEntity()).getHealth() <= event.getDamage())
					attacker.onKillPlayer(byEntity);
			}
		}
	}
	
	@EventHandler
	public void onDeath(EntityDeathEvent event)
	{
		CustomEntity dead = CustomEntity.get(event.getEntity());
		if (dead == null) return;
		CustomEntity.entities.remove(dead);
		dead.onDeath(event);
		ItemStack[] drops = dead.getDrops();
		int[] percents = dead.getPercents();
		// Each roll is 0 to 99, so a percent of 25 drops the stack in about a quarter of deaths;
		// percents needs at least as many entries as drops.
		for (int x = 0; x < drops.length; x++)
			if (random.nextInt(100) < percents[x])
				event.getEntity().getWorld().dropItem(event.getEntity().getLocation(), drops[x]);
		event.setDroppedExp(dead.getXp());
	}
}
