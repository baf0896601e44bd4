package net.calrovik.wandapi.spelldamagetype;

import org.bukkit.Location;

/**
 * Custom effect played at a location of a spell, next to its particle effects
 */
public interface PlayerEffect
{
	/**
	 * @param playerLocation The location the effect is played at
	 */
	public void doPlayerEffect(Location playerLocation);
}
