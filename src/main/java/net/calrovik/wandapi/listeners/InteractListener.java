/*
 * Turns clicks with a named wand item into spell actions: right click selects the next spell,
 * sneaking right click selects the previous one, and left click casts the selected spell. A click
 * first has to pass the display-name checks. The wand is then resolved, and the clicking player's
 * UserDatabase is found or created. That database keeps which spells are bound and which one is
 * selected.
 */
package net.calrovik.wandapi.listeners;

import net.calrovik.wandapi.Spell;
import net.calrovik.wandapi.Wand;
import net.calrovik.wandapi.WandMaker;
import net.calrovik.wandapi.database.UserDatabase;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class InteractListener implements Listener
{
	WandMaker plugin;

	public InteractListener(WandMaker instance)
	{
		this.plugin = instance;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent event)
	{
		Action action = event.getAction();
		// PHYSICAL actions, such as stepping on pressure plates, fall through here and are
		// ignored.
		if (action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK || action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK)
		{
			Player p = event.getPlayer();

			if (p.getItemInHand() == null)
				return;
			if (!p.getItemInHand().hasItemMeta())
				return;
			if (!p.getItemInHand().getItemMeta().hasDisplayName())
				return;

			ItemStack item = p.getItemInHand();
			String itemName = item.getItemMeta().getDisplayName();

			for (Wand wand : this.plugin.wandManager.registeredWands)
			{
				// Wands are found by display name first. The spell list is then looked up by item
				// type and meta, whatever the amount; another item with the name is no wand.
				if (itemName.equals(wand.getName()))
				{
					// This runs before the wand is resolved, so a matching name alone stores a new
					// database for a first-time player.
					UserDatabase database = this.getPlayerDatabase(p);

					Wand w = this.formatToWand(item);
					// If the name matches but no registered item is similar, the event is left
					// uncancelled and the normal click goes ahead.
					if (w == null)
						return;
					if (database.hasBoundSpells(w))
					{
						if (action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK)
						{
							if (w.getBlockbreak() != null)
								p.getWorld().playEffect(p.getLocation(), Effect.STEP_SOUND, w.getBlockbreak().getId());

							if (!p.isSneaking())
							{
								Spell spell = database.getNextSpell(w);
								// The %spell% placeholder becomes the spell's simple class name,
								// for example "Fireball" for a class Fireball.
								p.sendMessage(w.getSelectMessage().replace("%spell%", spell.getClass().getSimpleName()));
							}
							else
							{
								Spell spell = database.getPreviousSpell(w);
								p.sendMessage(w.getSelectMessage().replace("%spell%", spell.getClass().getSimpleName()));
							}
						}
						else if (action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK)
						{
							Spell spell = database.getCurrentSpell(w);
							spell.castSpell(p);
						}
					}
					else
					{
						p.sendMessage(ChatColor.GREEN + "[WM] " + ChatColor.WHITE + "You haven't bound any spells yet, please bind first before casting.");
					}
					// This is reached with or without bound spells, so the normal click action on
					// blocks or items is suppressed for any resolved wand.
					event.setCancelled(true);
					break;
				}

			}

		}
	}

	/**
	 * isSimilar ignores stack amount, so a stack of two matches a registered single item; the
	 * first match wins.
	 */
	private Wand formatToWand(ItemStack item)
	{
		for (Wand w : this.plugin.wandManager.registeredWands)
		{
			if (item.isSimilar(w.getWand()))
			{
				return w;
			}
		}
		return null;
	}

	/**
	 * Players are matched by name, and a missing entry is created and kept so later clicks reuse
	 * the same spell state.
	 */
	private UserDatabase getPlayerDatabase(Player p)
	{
		for (UserDatabase database : this.plugin.userDatabases)
		{
			if (database.getPlayer().getName().equals(p.getName()))
			{
				return database;
			}
		}
		UserDatabase newDatabase = new UserDatabase(p);
		this.plugin.userDatabases.add(newDatabase);
		return newDatabase;
	}
}
