// Stand-in for the Bukkit server API (stubs/): a world that keeps its entities and counts the particles shown in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftZombie;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Spider;
import org.bukkit.inventory.ItemStack;

public class World {
    private final List<Entity> entities = new ArrayList<>();
    private final Map<Particle, Integer> particles = new EnumMap<>(Particle.class);

    /** The entities still in the world. */
    public List<Entity> getEntities() {
        List<Entity> valid = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity.isValid()) {
                valid.add(entity);
            }
        }
        return valid;
    }

    public Entity spawnEntity(Location loc, EntityType type) {
        switch (type) {
            case CAVE_SPIDER:
                return addEntity(new Spider(loc));
            case ZOMBIE:
                return addEntity(new CraftZombie(loc));
            case SLIME:
                return addEntity(new LivingEntity(EntityType.SLIME, loc, 16));
            case FIREBALL:
                return addEntity(new Fireball(loc));
            case EXPERIENCE_ORB:
                return addEntity(new ExperienceOrb(loc));
            default:
                // Unlisted types throw here, where Bukkit spawns most entity types.
                throw new IllegalArgumentException("Cannot spawn " + type);
        }
    }

    public Item dropItem(Location loc, ItemStack item) {
        return addEntity(new Item(loc, item.clone()));
    }

    public void spawnParticle(Particle particle, Location loc, int count, double offsetX, double offsetY,
            double offsetZ, double extra) {
        // Only counts particles; the location, offsets and extra are ignored.
        particles.put(particle, getParticleCount(particle) + count);
    }

    /** Host side: how many particles of that kind were shown so far. */
    public int getParticleCount(Particle particle) {
        Integer count = particles.get(particle);
        return count == null ? 0 : count;
    }

    /** Host side: puts an entity the host made (a joining player) into the world. */
    public <T extends Entity> T addEntity(T entity) {
        entities.add(entity);
        return entity;
    }
}
