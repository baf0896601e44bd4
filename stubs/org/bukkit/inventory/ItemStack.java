// Stand-in for the Bukkit API (stubs/), not the real one: a stack of items, with its meta kept as a copy.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
		this.amount = 1;
	}

	public ItemStack(ItemStack stack) {
		this.type = stack.type;
		this.amount = stack.amount;
		setItemMeta(stack.meta);
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
	}

	/** The same type and meta, whatever the amount. */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && Objects.equals(meta, stack.meta);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack && isSimilar((ItemStack) o) && amount == ((ItemStack) o).amount;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, meta);
	}
}
