/*
 * Plugin entry point: onEnable stores the running instance in a static field, binds both the wm
 * and wandmaker commands to one executor, and registers the interact listener. The static helpers
 * (registerWand, getHelper, getSpellTypeManager, playFirework, getPlayerBlock, getMonsters) let
 * other code reach the plugin without a reference. registerWand goes through getMain, so it works
 * only after onEnable has set the instance. userDatabases is shared state that the command
 * executor reads and grows.
 */
package net.calrovik.wandapi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.calrovik.wandapi.commands.CommandExcecutor;
import net.calrovik.wandapi.database.UserDatabase;
import net.calrovik.wandapi.effectplayer.FireworkEffectPlayer;
import net.calrovik.wandapi.listeners.InteractListener;
import net.calrovik.wandapi.managers.WandManager;
import net.calrovik.wandapi.spelltype.SpellTypeManager;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WandMaker extends JavaPlugin{

	/**
	 * Holds one UserDatabase per player name, created on demand by the command executor.
	 */
	public Set<UserDatabase> userDatabases = new HashSet<>();
	
	public static WandMaker staticPlugin;
	
	public void onEnable() {
		// Until this runs getMain returns null, and registerWand would fail on it.
		staticPlugin = this;
		getCommand("wm").setExecutor(commandExcecutor); 
		getCommand("wandmaker").setExecutor(commandExcecutor); 
		getServer().getPluginManager().registerEvents(interactListener, this);
	}

	
	/**
	 * Field initializers run when the plugin object is constructed, before onEnable, so these
	 * objects already exist when onEnable registers them, though they appear below it.
	 */
	public WandManager wandManager = new WandManager(this);
	public InteractListener interactListener = new InteractListener(this);
	public CommandExcecutor commandExcecutor = new CommandExcecutor(this);
	public static FireworkEffectPlayer fireworkEffectPlayer = new FireworkEffectPlayer();
	public static HelperClass helperClass = new HelperClass();
	
	public WandManager getWandManager() {
		return wandManager;
	}
	
	public static HelperClass getHelper() {
		return helperClass;
	}
	
	static SpellTypeManager spellTypeManager = new SpellTypeManager();
	
	public static SpellTypeManager getSpellTypeManager() {
		return spellTypeManager;
	}
	/**
	 * This method will return the Location the player is looking at.
	 */
	public static Location getPlayerBlock(Player p, int range) {
		// The cast picks the Set<Material> overload; a null set means only air counts as
		// transparent along the line of sight.
		return p.getTargetBlock((Set<Material>) null, range).getLocation();
	}
	
	public static WandMaker getMain() {
		return staticPlugin;
	}
	
	public static void playFirework(Location loc, FireworkEffect.Type type, Color color, Color fade, boolean trail, boolean flicker) {
		// Builds the effect from the given colours and flags and plays it in the location's own
		// world.
		fireworkEffectPlayer.playFirework(loc.getWorld(), loc, FireworkEffect.builder().withColor(color).withFade(fade).with(type).trail(trail).flicker(flicker).build());
	}
	

	/**
	 * This method will return the LivingEntity that are in a certain radius around the Location.
	 */
	public List<LivingEntity> getEntities(int radius, Location loc)
	{
	    List<LivingEntity> target = new ArrayList<>();
	    // Reused as the target of getLocation(Location) so no new Location is made per entity.
	    Location tmp = new Location(loc.getWorld(), 0, 0, 0);
	    for(Entity entity : loc.getWorld().getEntities())
	    {
	        // Squared distances avoid a square root and the test is strict: radius 4 keeps
	        // entities with squared distance below 16, so one exactly 4 blocks away is left out.
	        if(entity.getLocation(tmp).distanceSquared(loc) < (radius * radius) && entity instanceof LivingEntity)
	        {
	            target.add((LivingEntity)entity);
	        }
	    }

	    return target;
	}
	
	public static Wand registerWand(String name, Material wand) {
		return getMain().getWandManager().registerWand(name, wand);
	}
	
	/**
	 * Takes every LivingEntity in the location's world, with no type filter, whose real distance
	 * is at most 3 blocks; unlike getEntities the bound is inclusive.
	 */
	public static List<LivingEntity> getMonsters(Location loc) {
		List<LivingEntity> monsters = new ArrayList<>();
	    for (Entity e : loc.getWorld().getEntities()) {
	    	if(e instanceof LivingEntity) {
	    		if(e.getLocation().distance(loc) <= 3) {
	    			monsters.add((LivingEntity) e);
	    		}
	    	}
	    }
	    return monsters;
	}
}
