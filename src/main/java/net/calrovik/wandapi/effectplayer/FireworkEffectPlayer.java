package net.calrovik.wandapi.effectplayer;

import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

public class FireworkEffectPlayer {

	/**
	 * Spawns a firework carrying the effect at loc and detonates it at once, so the burst shows
	 * at loc.
	 */
	public void playFirework(World world, Location loc, FireworkEffect effect) {
		Firework firework = world.spawn(loc, Firework.class);
		// The meta is a copy, so it must be set back on the firework.
		FireworkMeta meta = firework.getFireworkMeta();
		meta.addEffect(effect);
		firework.setFireworkMeta(meta);
		firework.detonate();
	}
}
