package com.AlvoBex.Resources;

import java.lang.reflect.Method;

import org.bukkit.Bukkit;
import org.bukkit.entity.Zombie;

public class EntityFactory {
	
	/*
	 * Returns the NMS handle of the given zombie,
	 * or null if it can't be obtained
	 */
	@SuppressWarnings("rawtypes")
	public static Object getEntityZombie(Zombie zombie) {
		Class zombieClass = getNMSZombie();
		try {
			// If the class lookup returned null, this throws inside the try, so the method still
			// returns null.
			Method method = zombieClass.getMethod("getHandle");
			return method.invoke(zombie);
		} 
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/*
	 * Resolves the CraftZombie class of the running
	 * server version, or null if it can't be found
	 */
	@SuppressWarnings("rawtypes")
	public static Class getNMSZombie() {
		String version;
		// Takes the fourth segment of the server's package name, the part after
		// org.bukkit.craftbukkit. A package with fewer segments throws here, outside the try.
		version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
		try {
			return Class.forName("org.bukkit.craftbukkit." + version + "." + "entity." + "CraftZombie");
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
	
	
}
