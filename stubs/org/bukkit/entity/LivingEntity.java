// Stand-in for the Bukkit API (stubs/), not the real one: an entity with health and eyes.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.util.BlockIterator;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity {
	private double health = 20;

	public LivingEntity(Location location) {
		super(location);
	}

	public Location getEyeLocation() {
		return getLocation().add(new Vector(0, 1.62, 0));
	}

	/**
	 * The first block along the line of sight that is not transparent (null: only air is), else
	 * the last one within maxDistance.
	 */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		BlockIterator blocks = new BlockIterator(this, maxDistance);
		Block block = null;
		while (blocks.hasNext()) {
			block = blocks.next();
			if (transparent == null ? block.getType() != Material.AIR : !transparent.contains(block.getType()))
				break;
		}
		return block;
	}

	public void damage(double amount) {
		health -= amount;
		dead = health <= 0;
		System.out.println(this + " takes " + amount + " damage at " + getLocation() + ", health " + health);
	}
}
