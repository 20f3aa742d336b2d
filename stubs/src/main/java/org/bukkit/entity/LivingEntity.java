// Stand-in for the Bukkit server API (stubs/): an entity with health.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class LivingEntity extends Entity {
    private double maxHealth;
    private double health;

    public LivingEntity(EntityType type, Location location, double maxHealth) {
        super(type, location);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    protected LivingEntity(EntityType type, Location location, UUID uuid, double maxHealth) {
        super(type, location, uuid);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
        }
        this.health = health;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    /**
     * Accepts a maximum of zero or below, which Bukkit rejects with an exception.
     */
    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
        health = Math.min(health, maxHealth);
    }
}
