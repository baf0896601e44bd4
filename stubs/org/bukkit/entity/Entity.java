// Stand-in for the Bukkit API (stubs/), not the real one: a thing in a world that can move and fall.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private static int count;
	private final int id = ++count;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private boolean onGround = true;
	private float fallDistance;
	boolean dead;

	public Entity(Location location) {
		this.location = location.clone();
	}

	public Location getLocation() {
		return location.clone();
	}

	/** Fills loc with this entity's location and returns it. */
	public Location getLocation(Location loc) {
		if (loc != null) {
			loc.setWorld(location.getWorld());
			loc.setX(location.getX());
			loc.setY(location.getY());
			loc.setZ(location.getZ());
			loc.setYaw(location.getYaw());
			loc.setPitch(location.getPitch());
		}
		return loc;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location loc) {
		location = loc.clone();
	}

	public void setVelocity(Vector v) {
		velocity = new Vector(v.getX(), v.getY(), v.getZ());
	}

	public void setFallDistance(float distance) {
		fallDistance = distance;
	}

	public boolean isOnGround() {
		return onGround;
	}

	public boolean isValid() {
		return !dead;
	}

	public boolean isDead() {
		return dead;
	}

	/**
	 * One server tick: an entity with a velocity moves and falls until its feet reach a solid
	 * block, and then stands on it. A fall of more than 3 blocks hurts a living entity.
	 */
	public void tick() {
		if (onGround && velocity.getX() == 0 && velocity.getY() == 0 && velocity.getZ() == 0)
			return;
		location.add(velocity);
		if (velocity.getY() < 0)
			fallDistance -= velocity.getY();
		onGround = location.getBlock().getType() != Material.AIR;
		if (onGround) {
			location.setY(Math.floor(location.getY()) + 1);
			velocity = new Vector(0, 0, 0);
			if (fallDistance > 3 && this instanceof LivingEntity)
				((LivingEntity) this).damage(Math.ceil(fallDistance - 3));
			fallDistance = 0;
		} else {
			velocity.setY(velocity.getY() - 0.08);
		}
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + id;
	}
}
