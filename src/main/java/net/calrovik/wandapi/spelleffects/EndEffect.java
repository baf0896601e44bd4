package net.calrovik.wandapi.spelleffects;

import org.bukkit.Location;

/**
 * Used when the effect should be played on the end of the spell
 */
public interface EndEffect
{
	/**
	 * @param location The end location
	 */
	public void playEndEffect(Location location);
}
