package net.calrovik.wandapi;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;

/**
 * The shared setup: the stand-in server loads the plug-in from plugin.yml, a wand "TestWand" is
 * registered, and Alex, not op, stands on the ground looking along +z. What the server prints is
 * captured.
 */
public abstract class ServerTestBase {
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected Server server;
	protected World world;
	protected Player player;
	protected WandMaker plugin;
	protected Wand wand;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		server = new Server();
		world = server.createWorld("world", 64);
		player = server.addPlayer("Alex", new Location(world, 0.5, 64, 0.5));
		plugin = (WandMaker) server.loadPlugin();
		wand = WandMaker.registerWand(ChatColor.GOLD + "TestWand", Material.BLAZE_ROD);
	}

	@After
	public void stop() {
		System.setOut(stdout);
	}

	/** What was printed since the last call. */
	protected String printed() {
		String s = out.toString();
		out.reset();
		return s;
	}

	/** Types the lines into the server's console and returns what they printed. */
	protected String type(String... lines) throws IOException {
		printed();
		server.console(player, new BufferedReader(new StringReader(String.join("\n", lines))));
		return printed();
	}

	/** Registers the spells on the wand and puts the wand in Alex's hand. */
	protected void hold(Spell... spells) throws IOException {
		for (Spell spell : spells)
			wand.registerSpell(spell);
		type("op", "/wm getwand testwand");
	}

	/** Binds the spell alone, casts it with a left-click and returns what that printed. */
	protected String cast(Spell spell) throws IOException {
		hold(spell);
		type("/wm bind all");
		return type("left");
	}

	protected List<Spell> bound() {
		return plugin.userDatabases.iterator().next().getBoundSpells(wand);
	}

	/** A spell that says its name when cast. */
	protected static class Named implements Spell {
		@Override
		public void castSpell(Player p) {
			p.sendMessage(getClass().getSimpleName() + " cast");
		}
	}

	protected static class Alpha extends Named {
	}

	protected static class Beta extends Named {
	}

	protected static class Gamma extends Named {
	}
}
