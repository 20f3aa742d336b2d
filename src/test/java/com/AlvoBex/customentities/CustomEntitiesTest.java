/*
 * Spawns the plug-in's custom entities in the running server's world and checks their stats. It
 * also checks how they react to damage and to passing ticks, and what they save to
 * CustomEntities.yml. server.tick moves time on, and server.damage fires a damage event and
 * returns it for inspection. The helpers build locations in that world, spawn experience orbs of a
 * given value and list the live entities of one class.
 */
package com.AlvoBex.customentities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.AlvoBex.Entities.Meteor;
import com.AlvoBex.PluginTest;
import com.AlvoBex.Resources.CustomBossBar;
import com.AlvoBex.Resources.EntityFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftZombie;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Item;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CustomEntitiesTest extends PluginTest {
	
	private Location at(double x, double y, double z) {
		return new Location(server.getWorld(), x, y, z);
	}
	
	private ExperienceOrb orb(Location loc, int value) {
		ExperienceOrb orb = (ExperienceOrb) server.getWorld().spawnEntity(loc, EntityType.EXPERIENCE_ORB);
		orb.setExperience(value);
		return orb;
	}
	
	/**
	 * getEntities leaves out entities that are no longer valid, so this lists live ones only, in
	 * spawn order.
	 */
	private <T extends Entity> List<T> inWorld(Class<T> type) {
		List<T> found = new ArrayList<>();
		for(Entity entity : server.getWorld().getEntities()) {
			if(type.isInstance(entity))
				found.add(type.cast(entity));
		}
		return found;
	}
	
	@Test
	void theifSpiderSpawnsAndTakesTheOrbsNearItEveryTenTicks() {
		EntityTheifSpider theif = new EntityTheifSpider();
		theif.spawn(at(10, 64, 10));
		Spider spider = (Spider) theif.getEntity();
		assertEquals("\u00a7dTheif Spider", spider.getCustomName());
		assertEquals(35, spider.getHealth());
		assertEquals(35, spider.getMaxHealth());
		// near is 1 block away, the next orb about 2.24 (1 up, 2 across), far 3; the spider takes
		// the first two, 7 + 3 = 10 xp, so its reach falls between 2.24 and 3.
		ExperienceOrb near = orb(at(11, 64, 10), 7);
		orb(at(10, 65, 12), 3);
		ExperienceOrb far = orb(at(13, 64, 10), 5);
		
		// Nothing is taken after nine ticks; the tenth tick does the pickup.
		server.tick(9);
		assertTrue(near.isValid());
		server.tick(1);
		
		assertEquals(10, theif.xp);
		assertFalse(near.isValid());
		assertTrue(far.isValid());
		// The spider is saved under its uuid with id 12, its name and its xp.
		YamlConfiguration file = YamlConfiguration.loadConfiguration(dataFile("CustomEntities.yml"));
		String id = spider.getUniqueId().toString();
		assertEquals(12, file.getInt(id + ".Id"));
		assertEquals("ENTITY_THEIF_SPIDER", file.getString(id + ".Name"));
		assertEquals(10, file.getInt(id + ".Xp"));
	}
	
	@Test
	void theifSpiderIgnoresFireHitsHardStealsFromItsKillAndDropsItAtDeath() {
		EntityTheifSpider theif = new EntityTheifSpider();
		theif.spawn(at(0, 64, 0));
		Spider spider = (Spider) theif.getEntity();
		// Fire, burning and explosion damage are all cancelled.
		for(DamageCause cause : Arrays.asList(DamageCause.FIRE, DamageCause.FIRE_TICK, DamageCause.ENTITY_EXPLOSION)) {
			assertTrue(server.damage(spider, cause, 5).isCancelled());
		}
		// A player's hit of 12 is cut to 10, leaving 35 - 10 = 25 health.
		assertEquals(10, server.damage(spider, player, 12).getDamage(), 0.001);
		assertEquals(25, spider.getHealth(), 0.001);
		
		player.getInventory().addItem(new ItemStack(Material.TNT, 2));
		player.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		player.getInventory().setItemInOffHand(new ItemStack(Material.ARROW));
		// The spider's hit of 1 becomes 7, and a healthy player keeps the TNT; at 5 health the
		// same hit takes the hotbar stack, the helmet and the off-hand item.
		assertEquals(7, server.damage(player, spider, 1).getDamage());
		assertEquals(Material.TNT, player.getInventory().getItem(0).getType());
		player.setHealth(5);
		server.damage(player, spider, 1);
		assertNull(player.getInventory().getItem(0));
		assertNull(player.getInventory().getHelmet());
		assertNull(player.getInventory().getItemInOffHand());
		
		// Killed holding 4 xp, the spider drops the stolen stacks in the order taken and one orb
		// of 19, which is 15 more than the xp it held.
		theif.xp = 4;
		server.damage(spider, player, 100);
		assertFalse(spider.isValid());
		assertFalse(CustomEntity.entities.contains(theif));
		List<Material> dropped = new ArrayList<>();
		for(Item item : inWorld(Item.class)) {
			dropped.add(item.getItemStack().getType());
		}
		assertEquals(Arrays.asList(Material.TNT, Material.IRON_HELMET, Material.ARROW), dropped);
		assertEquals(19, inWorld(ExperienceOrb.class).get(0).getExperience());
	}
	
	@Test
	void superSlimesRideOneAnother() {
		EntitySuperSlime a = new EntitySuperSlime(), b = new EntitySuperSlime(), c = new EntitySuperSlime();
		a.spawn(at(0, 64, 0));
		b.spawn(at(0, 64, 0));
		c.spawn(at(0, 64, 0));
		
		// ride stacks the slimes in argument order: b rides a, c rides b, and nothing rides c.
		new SuperSlime(a, b, c).ride();
		
		assertEquals(EntityType.SLIME, a.getEntity().getType());
		assertSame(b.getEntity(), a.getEntity().getPassenger());
		assertSame(c.getEntity(), b.getEntity().getPassenger());
		assertNull(c.getEntity().getPassenger());
	}
	
	@Test
	void meteorFallsTrailingFlamesUntilItIsGone() {
		World world = server.getWorld();
		new Meteor().spawn(at(0, 200, 0));
		Fireball ball = inWorld(Fireball.class).get(0);
		// The meteor is a bouncing fireball of yield 15 that heads straight down, with sideways
		// drift of at most 1.2 either way.
		assertEquals(15f, ball.getYield());
		assertTrue(ball.doesBounce());
		assertEquals(-1, ball.getDirection().getY());
		assertTrue(Math.abs(ball.getDirection().getX()) <= 1.2 && Math.abs(ball.getDirection().getZ()) <= 1.2);
		
		// Three ticks show 360 flames; once the ball is removed, three more ticks add none, so the
		// trail ends with the ball.
		server.tick(3);
		assertEquals(360, world.getParticleCount(Particle.FLAME));
		ball.remove();
		server.tick(3);
		assertEquals(360, world.getParticleCount(Particle.FLAME));
	}
	
	@Test
	void customBossBarIsTheServersBarMadeWithItsValues() {
		// The bar is the server's own, made with the title, colour, style and flag passed in.
		BossBar bar = new CustomBossBar("Boss", BarColor.RED, BarStyle.SEGMENTED_10, BarFlag.DARKEN_SKY).getBossBar();
		assertEquals("Boss", bar.getTitle());
		assertSame(BarColor.RED, bar.getColor());
		assertSame(BarStyle.SEGMENTED_10, bar.getStyle());
		assertTrue(bar.hasFlag(BarFlag.DARKEN_SKY));
	}
	
	@Test
	void entityFactoryFindsTheRunningServersZombieAndItsHandle() {
		Zombie zombie = (Zombie) server.getWorld().spawnEntity(at(0, 64, 0), EntityType.ZOMBIE);
		// getNMSZombie gives the CraftZombie class, and getEntityZombie returns the same handle
		// the zombie returns.
		assertSame(CraftZombie.class, EntityFactory.getNMSZombie());
		assertSame(((CraftZombie) zombie).getHandle(), EntityFactory.getEntityZombie(zombie));
	}
}
