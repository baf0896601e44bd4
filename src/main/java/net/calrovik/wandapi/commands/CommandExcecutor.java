/*
 * Handles /wm and /wandmaker. With no arguments it prints credits to any sender. A player's
 * "getwand <name>" hands out a registered wand; any other first argument, when the held item
 * matches a registered wand, runs "bind" or "unbind" with a spell's simple class name or "all"
 * against that player's UserDatabase. Both paths require wandmaker.getwand or wandmaker.*. Every
 * path returns true except a foreign command name, so Bukkit never prints its usage text for these
 * commands.
 */
package net.calrovik.wandapi.commands;

import net.calrovik.wandapi.Spell;
import net.calrovik.wandapi.Wand;
import net.calrovik.wandapi.WandMaker;
import net.calrovik.wandapi.database.UserDatabase;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandExcecutor implements CommandExecutor {

	/**
	 * Supplies wandManager.registeredWands and the shared userDatabases set.
	 */
	WandMaker plugin;
	
	
	public CommandExcecutor(WandMaker instance) {
		this.plugin = instance;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(command.getName().equalsIgnoreCase("wm")|| command.getName().equalsIgnoreCase("wandmaker"))) {
			return false;
		}
		if (args.length > 0) {
			// Console senders with arguments skip everything and reach the final return true with
			// no message.
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (args[0].equalsIgnoreCase("getwand")) {
					if(p.hasPermission("wandmaker.getwand")||p.hasPermission("wandmaker.*")) {
						if (args.length > 1) {
							for (Wand wand : plugin.wandManager.registeredWands) {
								// Colour codes are stripped and case is ignored: a wand displayed
								// as a green "FireWand" matches "/wm getwand firewand". The first
								// match ends the search.
								if (args[1].equalsIgnoreCase(ChatColor.stripColor(wand.getName()))) {
									p.getInventory().addItem(wand.getWand());
									sendMessage(sender, "The " + wand.getName() +ChatColor.WHITE+ " has been added to your inventory.");
									return true;
								}
							}
							sendMessage(sender, "The wand you were looking for has not been found in the WM Database.");
							return true;
						} else {
							sendMessage(sender, "Correct usage: /wm getwand <wandname> "+ChatColor.GRAY+"Example: /wm getwand ExampleWand.");
							return true;
						}
					} else {
						sendMessage(sender,ChatColor.RED+" You have no permissions for doing that!");
						return true;
					}
				}
				// Any first argument other than getwand lands here; a held item without a display
				// name can't be a wand and gets no reply.
				if (p.getItemInHand()!= null && p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()) {
					// bind and unbind are gated by the same permissions as getwand.
					if (p.hasPermission("wandmaker.getwand")||p.hasPermission("wandmaker.*")) {
						for (Wand wand : plugin.wandManager.registeredWands) {
							// isSimilar leaves out the amount, so a held stack of wands matches
							// too.
							if (p.getItemInHand().isSimilar(wand.getWand())) {
								// Reached for bind, unbind, or any other first argument. Unknown
								// subcommands are handled silently.
								if(args.length > 1) {
									// The player's database is looked up or created only once a
									// wand and a second argument are present.
									UserDatabase database = this.getPlayerDatabase(p);
									if (args[0].equalsIgnoreCase("bind")) {
										if (args[1].equalsIgnoreCase("all")) {
											for (Spell spell : wand.registeredSpells) {
												// bindSpell skips a spell that is already bound, so
												// repeating this lists no spell twice.
												database.bindSpell(wand, spell);
											}
											sendMessage(sender, "Succesfully bound all spells.");
											return true;
										}
										for (Spell spell : wand.registeredSpells) {
											// Spells are named by simple class name, case ignored;
											// if two registered spells share one, HashSet order
											// decides which is bound.
											if (args[1].equalsIgnoreCase(spell.getClass().getSimpleName())) {
												database.bindSpell(wand, spell);
												sendMessage(sender, "Succesfully bound the spell "+spell.getClass().getSimpleName()+" to your wand.");
												return true;
											}
										}
										sendMessage(sender, "The spell you tried to bind was not found in the WM Database.");
										return true;
									}
									if (args[0].equalsIgnoreCase("unbind")) {
										if (args[1].equalsIgnoreCase("all")) {
											for (Spell spell : wand.registeredSpells) {
												database.unbindSpell(wand, spell);
											}
											sendMessage(sender, "Succesfully unbound all spells.");
											return true;
										}
										for (Spell spell : wand.registeredSpells) {
											if (spell.getClass().getSimpleName().equalsIgnoreCase(args[1])) {
												database.unbindSpell(wand, spell);
												sendMessage(sender, "Succesfully unbound the spell "+spell.getClass().getSimpleName()+" from your wand.");
												return true;
											}
										}
										sendMessage(sender, "The spell you tried to unbind was not found in the WM Database.");
										return true;
									}
									return true;
								} else {
									// Shown for bind, unbind or any other first argument whenever
									// the spell name is missing.
									sendMessage(sender, "Correct usage: /wm bind <spellname> "+ChatColor.GRAY+"Example: /wm bind ExampleSpell.");
									return true;
								}
							}
						}
					} else {
						// No return here; control falls through to the return true below.
						sendMessage(sender,ChatColor.RED+" You have no permissions for doing that!");
					}
				}
			}
			// Reached when no branch returned, such as a held item that matches no registered
			// wand.
			return true;
			} else {
				sendMessage(sender, ChatColor.GRAY+"WandMaker is an API, made by:");
				sendMessage(sender, ChatColor.GRAY+"Developer: "+ChatColor.GREEN+"wanddev.");
				sendMessage(sender, ChatColor.GRAY+"Psychical Support: "+ChatColor.GREEN+"Helper - http://support.example/.");
			return true;
		}
	}

	/**
	 * Every message gets the green [WM] prefix, with the text in white.
	 */
	public void sendMessage(CommandSender s, String message) {
		s.sendMessage(ChatColor.GREEN+"[WM] "+ChatColor.WHITE+message);
	}
  /**
   * Matches by player name rather than object identity, so a rejoined player gets the same
   * database; the first call for a name creates and stores one that later calls reuse.
   */
  private UserDatabase getPlayerDatabase(Player p) {
	  for(UserDatabase database : plugin.userDatabases) {
		  if(database.getPlayer().getName().equals(p.getName())) {
			  return database;
		  }
	  }
	  UserDatabase d = new UserDatabase(p);
	  plugin.userDatabases.add(d);
	  return d;
  }
}
