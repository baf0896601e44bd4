// Stand-in for the Bukkit API (stubs/), not the real one: a firework, whose burst is printed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
	private FireworkMeta meta = new FireworkMeta();

	public Firework(Location location) {
		super(location);
	}

	public FireworkMeta getFireworkMeta() {
		return meta.clone();
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta.clone();
	}

	public void detonate() {
		System.out.println("firework bursts at " + getLocation() + ": " + meta.getEffects());
		dead = true;
	}
}
