/*
 * Holds one wand's item stack, its spell-select message and block-break material, and the spells
 * registered on it. The spells sit in a HashSet, so registering the same object twice keeps one
 * entry and iteration order is unspecified.
 */
package net.calrovik.wandapi;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Wand {

	public Set<Spell> registeredSpells = new HashSet<>();
	
	ItemStack item;
	Material blockBreakMaterial = null;
	/**
	 * The default message carries a %spell% placeholder, green [WM] prefix and white text.
	 */
	String selectMessage = ChatColor.GREEN + "[WM] " + ChatColor.WHITE+"You have selected a new spell: %spell%.";
	
	public Wand(ItemStack stack) {
		this.item = stack;
	}
	
	public String getSelectMessage() {
		return this.selectMessage;
	}
	
	public void setSelectMessage(String s) {
		this.selectMessage = s;
	}
	
	public Material getBlockbreak() {
		return blockBreakMaterial;
	}
	public void setBlockbreak(Material mat) {
		this.blockBreakMaterial = mat;
	}
	
	public ItemStack getWand() {
		return item;
	}

	/**
	 * This display name is the key UserDatabase files bindings under, so wands sharing a display
	 * name share a player's bindings.
	 */
	public String getName() {
		return item.getItemMeta().getDisplayName();
	}
	
	public void registerSpell(Spell spell) {
		registeredSpells.add(spell);
	}
}
