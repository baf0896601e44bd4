// Stand-in for the Bukkit API (stubs/), not the real one: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;

	/** Called by the stand-in server when it loads the plug-in, before onEnable. */
	public final void init(Server server) {
		this.server = server;
	}

	@Override
	public Server getServer() {
		return server;
	}

	/** A command that plugin.yml declares, else null. */
	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public void onEnable() {
	}
}
