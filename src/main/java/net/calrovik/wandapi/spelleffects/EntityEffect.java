package net.calrovik.wandapi.spelleffects;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;

/**
 * Used when the player casts the spell directly at an entity
 */
public interface EntityEffect
{
	/**
	 * @param hit The entity that is hit
	 * @param playerLocation The location of the player that casts the spell
	 */
	public void playEntityEffect(LivingEntity hit, Location playerLocation);
}
