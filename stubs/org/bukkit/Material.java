// Stand-in for the Bukkit API (stubs/), not the real one: the few materials in use, with their legacy ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), REDSTONE_BLOCK(152), BLAZE_ROD(369);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
