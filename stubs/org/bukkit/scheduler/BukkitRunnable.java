// Stand-in for the Bukkit API (stubs/), not the real one: a task that the server's ticks run.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private long wait, period;
	private boolean cancelled;

	/** Runs the task delay ticks from now, but not before the next tick, then every period ticks. */
	public void runTaskTimer(Plugin plugin, long delay, long period) {
		this.wait = Math.max(delay - 1, 0);
		this.period = period;
		plugin.getServer().schedule(this);
	}

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/** Called by the stand-in server each tick. */
	public void tick() {
		if (!cancelled && wait-- <= 0) {
			wait = period - 1;
			run();
		}
	}
}
