package com.AlvoBex.GameData;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.AlvoBex.Events.JoinGameEvent;
import com.AlvoBex.Events.LeaveGameEvent;
import com.AlvoBex.Events.LevelUpEvent;
import com.AlvoBex.PluginTest;
import com.AlvoBex.War.Engine.War;
import com.AlvoBex.War.Options.Cage;
import com.AlvoBex.War.Options.Hat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class GameDataTest extends PluginTest {
	
	public static class Recorder implements Listener {
		/**
		 * One list for all three handlers, so an index gives the firing order across event kinds.
		 */
		List<Event> events = new ArrayList<>();
		
		@EventHandler
		public void onLevelUp(LevelUpEvent event) {
			events.add(event);
		}
		
		@EventHandler
		public void onJoin(JoinGameEvent event) {
			events.add(event);
		}
		
		@EventHandler
		public void onLeave(LeaveGameEvent event) {
			events.add(event);
		}
	}
	
	private Recorder listen() {
		Recorder recorder = new Recorder();
		// Registered on the running server's plug-in manager, so events called through Bukkit
		// reach it.
		Bukkit.getPluginManager().registerEvents(recorder, null);
		return recorder;
	}
	
	@Test
	void playerDataIsWrittenAndReadBackAfterARestart() throws Exception {
		UUID first = UUID.randomUUID(), second = UUID.randomUUID();
		// get on an unknown uuid creates its data and writes its file at once, as the file checks
		// below show.
		PlayerData.get(first);
		PlayerData.get(second);
		assertTrue(PlayerData.isValid(first));
		assertTrue(dataFile("Players/" + first + ".yml").isFile());
		assertTrue(dataFile("Players/" + second + ".yml").isFile());
		PlayerData data = PlayerData.get(player.getUniqueId());
		assertTrue(PlayerData.isValid(player.getUniqueId()));
		// The file of a joined player is named after the player, Steve, not after the uuid.
		assertTrue(dataFile("Players/Steve.yml").isFile());
		HData d = data.getData();
		d.money = 120;
		d.setGold((short) 40);
		d.customName = "Stevie";
		d.blocksB = 3;
		d.blocksD = 4;
		// Five billion is beyond int range, so this checks that totalDamage survives the file as a
		// long.
		d.totalDamage = 5000000000L;
		d.kills = 6;
		d.deaths = 7;
		d.wins = 8;
		d.gamesplayed = 9;
		d.level.level = 10;
		d.level.xp = 11;
		d.bounty = 12;
		d.setSelectedCage(Cage.ICE);
		d.selectedHat = Hat.TNT;
		d.getUnlockedCages().add(Cage.GLASS);
		d.getAchivements().add(HAchivement.KILL_10);
		data.playerlevel = 13;
		data.playerxp = 0.5f;
		data.inventory[4] = new ItemStack(Material.TNT, 2);
		data.armorItems[3] = new ItemStack(Material.IRON_HELMET);
		// saveAll writes everything set above; after the restart only what reached the files can
		// come back.
		data.saveAll();
		assertSame(data, PlayerData.getByName("Steve"));
		
		server.stop();
		enable();
		
		PlayerData back = PlayerData.getByName("Steve");
		d = back.getData();
		assertEquals(player.getUniqueId(), back.getUuid());
		// Gold and level are cast to int so they box to Integer and compare equal with the int
		// literals in the expected list.
		assertEquals(Arrays.asList(120, 40, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13),
				Arrays.asList(d.money, (int) d.getGold(), d.blocksB, d.blocksD, d.kills, d.deaths, d.wins, d.gamesplayed,
						(int) d.getLevel().getLevel(), d.getLevel().getXp(), d.bounty, back.playerlevel));
		assertEquals(5000000000L, d.totalDamage);
		assertEquals("Stevie", d.customName);
		assertEquals(0.5f, back.playerxp);
		assertSame(Cage.ICE, d.getSelectedCage());
		assertSame(Hat.TNT, d.selectedHat);
		assertEquals(Arrays.asList(Cage.GLASS), d.getUnlockedCages());
		assertEquals(Arrays.asList(HAchivement.KILL_10), d.getAchivements());
		assertEquals(2, back.inventory[4].getAmount());
		assertEquals(Material.IRON_HELMET, back.armorItems[3].getType());
	}
	
	@Test
	void addXpLevelsUpPaysAndKeepsTheTotalOfAllXpAdded() {
		Recorder recorder = listen();
		PlayerData data = PlayerData.get(player.getUniqueId());
		HLevel level = data.getData().getLevel();
		
		// Seven xp leaves level 0 and the eighth reaches level 1 with 1 xp left, so that level
		// cost 7 and the surplus carries over; the level-up pays 20 money.
		level.addXp(7);
		assertEquals(0, level.getLevel());
		level.addXp(1);
		assertEquals(1, level.getLevel());
		assertEquals(1, level.getXp());
		assertEquals(Arrays.asList("\u00a7a\u00a7lLevel up!", "\u00a7aYou have earned \u00a7620\u00a7a Money!"), player.getMessages());
		assertEquals(20, data.getData().money);
		assertEquals(1, ((LevelUpEvent) recorder.events.get(0)).getNewlevel());
		
		// Nine more xp push the messages to at least five, and the fifth, at index 4, announces
		// the GLASS cage unlock.
		level.addXp(9);
		assertEquals("\u00a7eGLASS\u00a7a has been unlocked!", player.getMessages().get(4));
		
		// 7 + 1 + 9 = 17 xp added so far; every further single xp must raise getTotalXp by exactly
		// one until maxLevel.
		long added = 17;
		while(level.getLevel() < HLevel.maxLevel) {
			level.addXp(1);
			added++;
			assertEquals(added, level.getTotalXp(), "at level " + level.getLevel());
		}
		// No join or leave event fires after the recorder registers, so all 150 recorded events
		// are LevelUpEvents.
		assertEquals(150, recorder.events.size());
	}
	
	@Test
	void unlockingAnAchivementRecordsItSendsItsRewardsAndPays() {
		PlayerData data = PlayerData.get(player.getUniqueId());
		// WIN10 pays 25 money and 0 xp, and the unlock notice is one raw JSON chat message whose
		// hover text shows those rewards.
		data.unlockAchivement(HAchivement.WIN10);
		
		assertEquals(Arrays.asList(HAchivement.WIN10), data.getData().getAchivements());
		assertEquals(25, data.getData().money);
		assertEquals(Arrays.asList("[\"\",{\"text\":\"\u00a7aYou've unlocked \u00a73WIN10\u00a7a achivement!\"},"
				+ "{\"text\":\"\u00a79\u00a7l[Rewards]\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"\u00a76Money: \u00a7c25\\n\u00a76XP: \u00a7c0\"}}]"),
				player.getRawMessages());
	}
	
	@Test
	void goldStaysWithinItsBoundsAndSkillsAreFoundAndClamped() {
		HData d = new HData();
		// Gold stays within 0..32000: 100 - 30 = 70, 70 - 100 stops at 0, 31990 + 20 stops at
		// 32000, and setting -5 gives 0.
		d.setGold((short) 100);
		d.removeGold((short) 30);
		assertEquals(70, d.getGold());
		d.removeGold((short) 100);
		assertEquals(0, d.getGold());
		d.addGold((short) 31990);
		d.addGold((short) 20);
		assertEquals(32000, d.getGold());
		d.setGold((short) -5);
		assertEquals(0, d.getGold());
		
		// getSkill returns the enum constant itself, so its level is state shared by the whole
		// JVM; setLevel clamps to 1..3, with 9 giving 3 and 0 giving 1.
		assertSame(HSkill.SPEED_MINE, d.getSkill(HSkill.SPEED_MINE));
		HSkill.SPEED_MINE.setLevel((byte) 9);
		assertEquals(3, HSkill.SPEED_MINE.getLevel());
		HSkill.SPEED_MINE.setLevel((byte) 0);
		assertEquals(1, HSkill.SPEED_MINE.getLevel());
	}
	
	@Test
	void gameEventsReachTheirListenersWithPlayerAndGame() {
		Recorder recorder = listen();
		War war = new War();
		// The events are fired straight through the plug-in manager, so this only checks that each
		// carries the player and the game it was built with.
		Bukkit.getPluginManager().callEvent(new JoinGameEvent(player, war));
		Bukkit.getPluginManager().callEvent(new LeaveGameEvent(player, war));
		
		JoinGameEvent join = (JoinGameEvent) recorder.events.get(0);
		LeaveGameEvent leave = (LeaveGameEvent) recorder.events.get(1);
		assertSame(player, join.getPlayer());
		assertSame(war, join.getGame());
		assertSame(player, leave.getPlayer());
		assertSame(war, leave.getGame());
	}
}
