package net.calrovik.wandapi.spelltype;

import net.calrovik.wandapi.WandMaker;
import net.calrovik.wandapi.spelldamagetype.PlayerEffect;
import net.calrovik.wandapi.spelleffects.SpellEffect;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.BlockIterator;

public class SpellTypeManager
{
	/**
	 * Lets you launch a player in the direction he is looking
	 * 
	 * @param p The player making the leap
	 * @param interval Ticks between playing the effect
	 * @param effect The effect the player will have while leaping
	 * @param force The multiplier applied to the player's look direction
	 */
	public void makeLeap(final Player p, final int interval, final SpellEffect effect, double force)
	{
		p.setVelocity(p.getLocation().getDirection().multiply(force));
		// A hugely negative fall distance keeps the landing from counting as a damaging fall.
		p.setFallDistance(-Float.MAX_VALUE);
		new BukkitRunnable()
		{
			// The first run comes before the player has left the ground, so it does not stop the
			// leap.
			boolean launched = false;

			@Override
			public void run()
			{
				effect.playEffect(p.getLocation());
				// The effect plays once more before the stop check, so the landing spot gets it
				// too.
				if ((launched && p.isOnGround()) || !p.isValid() || p.isDead())
					cancel();
				launched = true;
			}
		}.runTaskTimer(WandMaker.getMain(), -1, interval);
	}

	/**
	 * Lets you make the player do a spark effect
	 * Also gives you a second slot for a second effect at the spark, f.e. potion effects
	 * 
	 * @param p The player casting the spell
	 * @param range The range passed to WandMaker.getPlayerBlock
	 * @param effect The particle / other effects on the spark its current location
	 * @param playerEffect The second effect on the spark its current location
	 */
	public void makeSpark(final Player p, int range, final SpellEffect effect, final PlayerEffect playerEffect)
	{
		// Plays once, at once, with both effects at the same spot.
		Location loc = WandMaker.getPlayerBlock(p, range);
		effect.playEffect(loc);
		playerEffect.doPlayerEffect(loc);
	}

	/**
	 * Lets you set a trail from the player's current location
	 * 
	 * @param p The player casting the spell
	 * @param blocksBetween The number of blocks skipped between the spots things spawn
	 * @param maxDistance The amount of steps before the loop breaks
	 * @param interval The delay before every particle/effect is played
	 * @param playerEffect The effect played on every spot of the trail
	 * @param effect The effect while it is tracking through the world
	 */
	public void makeTrail(final Player p, final int blocksBetween, final int maxDistance, final int interval, final PlayerEffect playerEffect, final SpellEffect effect)
	{
		BlockIterator blocks = new BlockIterator(p);
		// Skips up to six blocks so the trail starts ahead of the player.
		for (int i = 0; i++ < 6 && blocks.hasNext();)
		{
			blocks.next();
		}
		new BukkitRunnable()
		{
			int timer = 0;

			@Override
			public void run()
			{
				// Runs at most maxDistance + 1 times, for example 11 spots for 10.
				if (timer++ <= maxDistance)
				{
					// With blocksBetween 2, two blocks are passed and the third gets the effect.
					// Any non-air block passed ends the trail.
					for (int i = 0; i++ < blocksBetween && blocks.hasNext();)
					{
						Location loc = blocks.next().getLocation();
						if (loc.getBlock().getType() != Material.AIR)
						{
							cancel();
							return;
						}

					}
					Location loc = blocks.next().getLocation();
					playerEffect.doPlayerEffect(loc);
					effect.playEffect(loc);
				}
				else
				{
					cancel();
				}
			}
		}.runTaskTimer(WandMaker.getMain(), -1, interval);
	}
}
