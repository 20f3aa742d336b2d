// Stand-in for the Bukkit server API (stubs/): the enchantments the plug-in and its kit files name.
package org.bukkit.enchantments;

public enum Enchantment {
    ARROW_DAMAGE, ARROW_INFINITE, DAMAGE_ALL, DIG_SPEED, DURABILITY, KNOCKBACK, PROTECTION_ENVIRONMENTAL,
    PROTECTION_FALL;

    public String getName() {
        return name();
    }

    /** The enchantment of that name, or null. */
    public static Enchantment getByName(String name) {
        for (Enchantment enchantment : values()) {
            if (enchantment.name().equals(name)) {
                return enchantment;
            }
        }
        return null;
    }
}
