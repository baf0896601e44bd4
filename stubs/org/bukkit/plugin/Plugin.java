// Stand-in for the Bukkit API (stubs/), not the real one.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
	Server getServer();
}
