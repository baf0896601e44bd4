/*
 * Contract for trail spells: a cast method and a middle-point effect.
 */
package net.calrovik.wandapi.spelltype;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface TrailSpell
{
	public void castSpell(Player p);

	public void playEffect(Location middle);
}
