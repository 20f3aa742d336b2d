package com.AlvoBex.customentities;

import com.AlvoBex.Engine.AlvoBex;
import com.AlvoBex.Resources.SchedulerTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

/**
 * An entity with its own ticks, immunities, defense, attack, drops and xp. CustomEntityEvents applies
 * them to the server's events.
 */
public abstract class CustomEntity
{
	/**
	 * The custom entities spawned and not dead yet.
	 */
	public static List<CustomEntity> entities = new ArrayList<CustomEntity>();
	
	/**
	 * Set by the subclass before spawn. get compares it by reference.
	 */
	protected Entity entity;
	
	public enum Immunity
	{
		/**
		 * Each name must equal an EntityDamageEvent cause name, because onDamage matches them by
		 * name.
		 */
		FIRE, FIRE_TICK, ENTITY_EXPLOSION
	}
	
	public Entity getEntity()
	{
		return entity;
	}
	
	/**
	 * Called by a subclass once it has set entity: runs onTick every getTickTime() ticks while the
	 * entity is valid.
	 */
	public void spawn(Location loc)
	{
		// Added before the task starts, so events right after spawning find it through get.
		entities.add(this);
		// The id is only known after scheduling, so the task holds it and cancels itself through
		// task.run().
		SchedulerTask task = new SchedulerTask();
		// getTickTime() is both the first delay and the period. 20 ticks make one second.
		task.setId(AlvoBex.instance.getServer().getScheduler().scheduleSyncRepeatingTask(AlvoBex.instance, new Runnable() {
			
			@Override
			public void run()
			{
				// An invalid entity (dead, removed or unloaded) ends the loop and leaves the list.
				if (entity.isValid()) onTick();
				else
				{
					entities.remove(CustomEntity.this);
					task.run();
				}
			}
		}, getTickTime(), getTickTime()));
	}
	
	/**
	 * Writes Id, Name and what onSave adds to CustomEntities.yml, in the section of the entity's UUID.
	 */
	public void save_def()
	{
		// The file is read again on every save, so other entities' sections stay.
		File file = new File(AlvoBex.instance.getDataFolder(), "CustomEntities.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		ConfigurationSection c = config.getConfigurationSection(entity.getUniqueId().toString());
		// An existing section is reused, so keys that onSave no longer sets keep their earlier
		// values.
		if (c == null) c = config.createSection(entity.getUniqueId().toString());
		c.set("Id", getId());
		c.set("Name", getName());
		onSave(c);
		try
		{
			config.save(file);
		} catch (IOException e)
		{
			// A failed write is only printed, and the caller is not told.
			e.printStackTrace();
		}
	}
	
	/**
	 * The live custom entity of that entity, or null.
	 */
	public static CustomEntity get(Entity e)
	{
		for (CustomEntity c : entities)
			if (c.entity == e) return c;
		return null;
	}
	
	public abstract int getTickTime();
	
	public abstract void onTick();
	
	public abstract void onKillPlayer(EntityDamageByEntityEvent event);
	
	/**
	 * getDrops()[x] drops with a chance of getPercents()[x] percent.
	 */
	public abstract ItemStack[] getDrops();
	
	/**
	 * Needs at least as many entries as getDrops, each a percent from 0 to 100.
	 */
	public abstract int[] getPercents();
	
	public abstract void onDeath(EntityDeathEvent event);
	
	/**
	 * The damage taken is divided by it.
	 */
	public abstract double getDefense();
	
	/**
	 * Replaces the damage of this entity's hits rather than adding to it.
	 */
	public abstract int getAttackDamage();
	
	/**
	 * Replaces the dropped experience on death.
	 */
	public abstract int getXp();
	
	/**
	 * Written as Id by save_def.
	 */
	public abstract int getId();
	
	public abstract String getName();
	
	/**
	 * An empty array lets every damage cause through.
	 */
	public abstract Immunity[] getImmuneTo();
	
	public abstract void onSave(ConfigurationSection c);
}
