/*
 * Holds the list of registered wands, which the interact listener scans. registerWand builds the
 * wand item, and getWand looks a wand up by display name, returning the first match or null.
 */
package net.calrovik.wandapi.managers;

import java.util.ArrayList;
import java.util.List;

import net.calrovik.wandapi.Wand;
import net.calrovik.wandapi.WandMaker;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WandManager {

	public List<Wand> registeredWands = new ArrayList<Wand>();
	WandMaker plugin;
	
	public WandManager(WandMaker instance)
	{
		this.plugin = instance;
	}
	
	public Wand getWand(String name)
	{
		for (Wand w : registeredWands)
			if (w.getName().equals(name))
				return w;
		return null;
	}

	/**
	 * Registering the same name twice adds a second entry; getWand will only ever return the
	 * earlier one.
	 */
	public Wand registerWand(String name, Material mat)
	{
		ItemStack stack = new ItemStack(mat);
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(name);
		stack.setItemMeta(meta);
		Wand wand = new Wand(stack);
		this.registeredWands.add(wand);
		return wand;
	}
	
	
}
