/*
 * Reads an ItemStack from a configuration section, keeps it, and adds this getter to a shared
 * static list that getById searches.
 */
package com.AlvoBex.logic;

import com.AlvoBex.Tags.ItemStackGetter;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;

public class FileGetter
{
	private ItemStack value;
	public static List<FileGetter> getters = new ArrayList<FileGetter>();
	private int id;
	
	public FileGetter(int id)
	{
		this.id = id;
	}
	
	public ItemStack getValue()
	{
		return value;
	}
	
	public int getId()
	{
		return id;
	}
	
	public ItemStack get(ConfigurationSection section)
	{
		ItemStack item = ItemStackGetter.getItemStack(section);
		
		value = item;
		
		
		save();
		return item;
	}
	
	/**
	 * Adds this getter on every call, so the list can hold the same getter more than once.
	 */
	public void save()
	{
		getters.add(this);
	}
	
	/**
	 * Searches the whole list and returns the last getter with a matching id, or null if none
	 * matches.
	 */
	public static FileGetter getById(int id)
	{
		FileGetter g = null;
		
		for(int x = 0; x < getters.size(); x ++)
		{
			if(getters.get(x).getId() == id) g = getters.get(x);
		}
		
		return g;
	}
}
