/*
 * Contract for a spell: castSpell performs the spell's effect for the given player.
 */
package net.calrovik.wandapi;

import org.bukkit.entity.Player;

public interface Spell {

	public void castSpell(Player p);

}
