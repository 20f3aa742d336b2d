// Stand-in for the Bukkit server API (stubs/): a fireball; it keeps what it is set to and does not fly.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Fireball extends Entity {
    private boolean bounce;
    private float yield = 1;
    private Vector direction = new Vector(0, 0, 0);

    public Fireball(Location location) {
        super(EntityType.FIREBALL, location);
    }

    public void setBounce(boolean doesBounce) {
        bounce = doesBounce;
    }

    public boolean doesBounce() {
        return bounce;
    }

    public void setYield(float yield) {
        this.yield = yield;
    }

    public float getYield() {
        return yield;
    }

    public void setDirection(Vector direction) {
        // Stored as given; the game normalises it, so getDirection may differ there.
        this.direction = direction;
    }

    public Vector getDirection() {
        return direction;
    }
}
