// Stand-in for the Bukkit API (stubs/), not the real one: the world effects in use.
package org.bukkit;

public enum Effect {
	STEP_SOUND, SMOKE, MOBSPAWNER_FLAMES, ENDER_SIGNAL
}
