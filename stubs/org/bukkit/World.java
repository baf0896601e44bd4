// Stand-in for the Bukkit API (stubs/), not the real one: a flat world, stone below its ground height
// and air from there up, with blocks that can be set and the entities in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {
	final List<Entity> entities = new ArrayList<>();
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final String name;
	private final int groundHeight;

	World(String name, int groundHeight) {
		this.name = name;
		this.groundHeight = groundHeight;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(this, x, y, z, y < groundHeight ? Material.STONE : Material.AIR));
	}

	public List<Entity> getEntities() {
		entities.removeIf(Entity::isDead);
		return new ArrayList<>(entities);
	}

	public <T extends Entity> T spawn(Location loc, Class<T> clazz) {
		try {
			T entity = clazz.getConstructor(Location.class).newInstance(loc);
			entities.add(entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot spawn " + clazz.getSimpleName(), e);
		}
	}

	public void playEffect(Location loc, Effect effect, int data) {
		System.out.println("effect " + effect + " " + data + " at " + loc);
	}
}
