package net.calrovik.wandapi.spelleffects;

import org.bukkit.Location;

/**
 * Runs while the spell is active
 */
public interface SpellEffect
{
	/**
	 * @param centerpoint The middle of the spell
	 */
	public void playEffect(Location centerpoint);
}
