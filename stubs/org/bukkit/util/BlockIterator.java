// Stand-in for the Bukkit API (stubs/), not the real one: the blocks along an entity's line of sight
// from its eyes, one face-adjacent block after the other.
package org.bukkit.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;

public class BlockIterator implements Iterator<Block> {
	private final World world;
	private final int maxDistance;
	private final int[] block = new int[3], step = new int[3];
	// Per axis: the distance along the ray to the next block boundary, and between boundaries.
	private final double[] next = new double[3], delta = new double[3];
	private double travelled;

	public BlockIterator(LivingEntity entity) {
		this(entity, 0);
	}

	/** A maxDistance of 0 means the line has no end. */
	public BlockIterator(LivingEntity entity, int maxDistance) {
		Location eye = entity.getEyeLocation();
		Vector dir = eye.getDirection();
		double[] start = {eye.getX(), eye.getY(), eye.getZ()}, d = {dir.getX(), dir.getY(), dir.getZ()};
		this.world = eye.getWorld();
		this.maxDistance = maxDistance;
		for (int i = 0; i < 3; i++) {
			block[i] = (int) Math.floor(start[i]);
			step[i] = d[i] > 0 ? 1 : d[i] < 0 ? -1 : 0;
			delta[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(d[i]);
			next[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : (d[i] > 0 ? block[i] + 1 - start[i] : start[i] - block[i]) * delta[i];
		}
	}

	@Override
	public boolean hasNext() {
		return maxDistance == 0 || travelled <= maxDistance;
	}

	@Override
	public Block next() {
		if (!hasNext())
			throw new NoSuchElementException();
		Block current = world.getBlockAt(block[0], block[1], block[2]);
		int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
		travelled = next[axis];
		block[axis] += step[axis];
		next[axis] += delta[axis];
		return current;
	}
}
