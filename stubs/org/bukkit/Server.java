// Stand-in for the Bukkit server (stubs/), not the real one: it loads the plug-in from plugin.yml,
// dispatches commands, ticks worlds and tasks, and reads a console on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<World> worlds = new ArrayList<>();
	private final List<BukkitRunnable> tasks = new ArrayList<>();
	private final CommandSender console = message -> System.out.println("to console: " + ChatColor.stripColor(message));

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** A flat world: stone below groundHeight, air from there up. */
	public World createWorld(String name, int groundHeight) {
		World world = new World(name, groundHeight);
		worlds.add(world);
		return world;
	}

	/** A player, not op, who joins at loc. */
	public Player addPlayer(String name, Location loc) {
		Player player = new Player(loc, name);
		loc.getWorld().entities.add(player);
		return player;
	}

	/**
	 * Reads plugin.yml from the class path, creates its main class, gives it this server and the
	 * commands it declares, and enables it.
	 */
	public JavaPlugin loadPlugin() throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this);
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			commands.put((String) name, new PluginCommand((String) name));
		System.out.println("Enabling " + description.get("name") + " v" + description.get("version"));
		plugin.onEnable();
		return plugin;
	}

	/** Hands a command line, without its slash, to its command's executor. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void schedule(BukkitRunnable task) {
		tasks.add(task);
	}

	/** One tick: the tasks that are due run, then the entities move. Returns how many tasks are left. */
	public int tick() {
		for (BukkitRunnable task : new ArrayList<>(tasks))
			task.tick();
		tasks.removeIf(BukkitRunnable::isCancelled);
		for (World world : worlds)
			for (Entity entity : world.getEntities())
				entity.tick();
		return tasks.size();
	}

	/**
	 * Reads lines: "/..." is a command the player types, "left" and "right" are clicks in the air,
	 * "sneak" and "op" toggle the player's sneaking and op, "look <yaw> <pitch>" turns the player,
	 * and any other line is a command from the console. After each line the server ticks until no
	 * task is left, a minute of ticks at most.
	 */
	public void console(Player player, BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			String[] words = line.split(" +");
			try {
				if (line.startsWith("/")) {
					dispatchCommand(player, line.substring(1));
				} else if (line.equals("left") || line.equals("right")) {
					pluginManager.callEvent(new PlayerInteractEvent(player, line.equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR));
				} else if (line.equals("sneak")) {
					player.setSneaking(!player.isSneaking());
					System.out.println(player + (player.isSneaking() ? " sneaks" : " stops sneaking"));
				} else if (line.equals("op")) {
					player.setOp(!player.isOp());
					System.out.println(player + (player.isOp() ? " is op" : " is no longer op"));
				} else if (words[0].equals("look")) {
					Location loc = player.getLocation();
					loc.setYaw(Float.parseFloat(words[1]));
					loc.setPitch(Float.parseFloat(words[2]));
					player.teleport(loc);
					System.out.println(player + " looks at yaw " + words[1] + ", pitch " + words[2]);
				} else if (!line.isEmpty()) {
					dispatchCommand(console, line);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			for (int i = 0; i < 1200 && tick() > 0; i++)
				;
		}
	}
}
