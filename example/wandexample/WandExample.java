// An example of another plug-in that uses the WandMaker API, run on the stand-in server of stubs/
// (not a real Bukkit server); it is left out of the plug-in jar.
package wandexample;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.calrovik.wandapi.Spell;
import net.calrovik.wandapi.Wand;
import net.calrovik.wandapi.WandMaker;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class WandExample {

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		World world = server.createWorld("world", 64);
		Player player = server.addPlayer("Alex", new Location(world, 0.5, 64, 0.5));
		// Two entities ahead of the player, who looks along +z, and a wall that ends the line.
		world.spawn(new Location(world, 0.5, 64, 8.5), LivingEntity.class);
		world.spawn(new Location(world, 1.5, 64, 14.5), LivingEntity.class);
		for (int y = 64; y < 68; y++)
			world.getBlockAt(0, y, 16).setType(Material.STONE);
		server.loadPlugin();

		Wand wand = WandMaker.registerWand(ChatColor.GOLD + "FireWand", Material.BLAZE_ROD);
		wand.setBlockbreak(Material.REDSTONE_BLOCK);
		wand.registerSpell(new Leap());
		wand.registerSpell(new Spark());
		wand.registerSpell(new Trail());
		server.console(player, new BufferedReader(new InputStreamReader(System.in)));
	}

	static class Leap implements Spell {
		public void castSpell(Player p) {
			WandMaker.getSpellTypeManager().makeLeap(p, 4, loc -> loc.getWorld().playEffect(loc, Effect.SMOKE, 4), 1.5);
		}
	}

	static class Spark implements Spell {
		public void castSpell(Player p) {
			WandMaker.getSpellTypeManager().makeSpark(p, 30, loc -> loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 0), loc -> {
				WandMaker.playFirework(loc, FireworkEffect.Type.BURST, Color.RED, Color.YELLOW, true, false);
				for (LivingEntity hit : WandMaker.getMonsters(loc))
					hit.damage(6);
			});
		}
	}

	static class Trail implements Spell {
		public void castSpell(Player p) {
			WandMaker.getSpellTypeManager().makeTrail(p, 1, 10, 2, loc -> {
				for (LivingEntity hit : WandMaker.getMain().getEntities(2, loc))
					hit.damage(4);
			}, loc -> loc.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 0));
		}
	}
}
