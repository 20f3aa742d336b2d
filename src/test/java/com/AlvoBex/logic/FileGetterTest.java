/*
 * Checks that FileGetter.get builds the stack a section describes and keeps it as its value, and
 * that getById(7) then finds the getter; getters is static, so it is cleared first.
 */
package com.AlvoBex.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class FileGetterTest {
	
	@Test
	void getReadsTheStackOfTheSectionAndRegistersTheGetter() {
		FileGetter.getters.clear();
		YamlConfiguration config = new YamlConfiguration();
		config.set("Reward.Type", "EXP_BOTTLE");
		config.set("Reward.Amount", 5);
		FileGetter getter = new FileGetter(7);
		
		ItemStack item = getter.get(config.getConfigurationSection("Reward"));
		
		assertEquals(Material.EXP_BOTTLE, item.getType());
		assertEquals(5, item.getAmount());
		assertSame(item, getter.getValue());
		assertSame(getter, FileGetter.getById(7));
	}
}
