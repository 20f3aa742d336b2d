/*
 * Builds a cave spider with a pink custom name and 35 health that takes experience and items and
 * gives them back when it dies. On each tick, whose period comes from getTickTime, it pulls in
 * experience orbs within 2 blocks and adds their value to its own reward. When it kills a player,
 * it moves that player's items into a private store and drops that store where it dies. After
 * either kind of change it calls save_def, and onSave writes both the experience and the stored
 * items.
 */
package com.AlvoBex.customentities;

import com.AlvoBex.Tags.ItemStackGetter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.entity.Spider;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EntityTheifSpider extends CustomEntity
{
	/**
	 * Total experience taken from orbs, added to a base of 15 in getXp; orbs worth 3 and 4 give a
	 * reward of 22.
	 */
	int xp = 0;
	/**
	 * A 63-slot inventory with no holder, used only as a store for items taken from players.
	 */
	Inventory inv = Bukkit.createInventory(null, 63); 
	
	@Override
	public void spawn(Location loc)
	{
		// The cast works because Bukkit's CaveSpider is a subtype of Spider.
		Spider spider = (Spider) loc.getWorld().spawnEntity(loc, EntityType.CAVE_SPIDER);
		
		spider.setCustomName(ChatColor.LIGHT_PURPLE + "Theif Spider");
		spider.setCustomNameVisible(true);
		spider.setMaxHealth(35);
		spider.setHealth(35);
		
		entity = spider;
		super.spawn(loc);
	}

	@Override
	public int getTickTime()
	{
		return 10;
	}

	@Override
	public void onTick()
	{
		// The earlier total lets save_def run only when at least one orb was taken on this tick.
		int start = xp;
		for (Entity e : entity.getNearbyEntities(2, 2, 2))
			if (e instanceof ExperienceOrb)
			{
				ExperienceOrb ex = (ExperienceOrb) e;
				xp += ex.getExperience();
				ex.remove();
			}
		if (xp > start) save_def();
	}

	@Override
	public void onKillPlayer(EntityDamageByEntityEvent event)
	{
		// The cast expects the damaged entity to always be a player.
		Player player = (Player) event.getEntity();
		// Items are copied only while the 63-slot store has a free slot. The player's inventory is
		// cleared afterwards in any case.
		// getContents() holds every slot once: the 36 storage slots, the armour and the off hand.
		for (ItemStack item : player.getInventory().getContents())
			if (item != null)
				if (inv.firstEmpty() > -1)
					inv.addItem(item);
		player.getInventory().clear();
		save_def();
	}

	@Override
	public ItemStack[] getDrops()
	{
		return new ItemStack[] {};
	}

	@Override
	public int[] getPercents()
	{
		return new int[]{  };
	}

	@Override
	public void onDeath(EntityDeathEvent event)
	{
		// Each stored stack is dropped at the spider's location, and the store itself is left as
		// it is.
		for (ItemStack item : inv.getContents()) if (item != null) entity.getWorld().dropItem(entity.getLocation(), item);
	}

	@Override
	public double getDefense()
	{
		return 1.20;
	}

	@Override
	public int getAttackDamage()
	{
		return 7;
	}

	@Override
	public int getXp()
	{
		return 15 + xp;
	}

	@Override
	public int getId()
	{
		return 12;
	}

	@Override
	public String getName()
	{
		return "ENTITY_THEIF_SPIDER";
	}

	@Override
	public Immunity[] getImmuneTo()
	{
		return new Immunity[] { Immunity.FIRE, Immunity.FIRE_TICK, Immunity.ENTITY_EXPLOSION };
	}

	@Override
	public void onSave(ConfigurationSection c)
	{
		c.set("Xp", xp);
		// The section is created first so saveInventoryF always gets a section that exists.
		if (c.getConfigurationSection("Inventory") == null) c.createSection("Inventory");
		ItemStackGetter.saveInventoryF(inv.getContents(), c.getConfigurationSection("Inventory"));
	}
	
	

}
