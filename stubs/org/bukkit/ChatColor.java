// Stand-in for the Bukkit API (stubs/), not the real one: chat colours as section-sign codes.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), WHITE('f'), GRAY('7'), RED('c'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("(?i)\u00A7[0-9A-FK-OR]", "");
	}
}
