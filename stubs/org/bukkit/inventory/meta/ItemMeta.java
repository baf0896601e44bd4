// Stand-in for the Bukkit API (stubs/), not the real one: an item's display name.
package org.bukkit.inventory.meta;

import java.util.Objects;

/**
 * Keeps and compares only a display name, unlike Bukkit's fuller item meta.
 */
public class ItemMeta implements Cloneable {
	private String displayName;

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) o).displayName);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(displayName);
	}
}
