// Stand-in for the Bukkit API (stubs/), not the real one: a player's slots; the first is in hand.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	/** Stores a copy of each item, on a similar stack if there is one, else in the first empty slot. */
	public void addItem(ItemStack... items) {
		next: for (ItemStack item : items) {
			for (ItemStack slot : slots) {
				if (item.isSimilar(slot)) {
					slot.setAmount(slot.getAmount() + item.getAmount());
					continue next;
				}
			}
			for (int i = 0; i < slots.length; i++) {
				if (slots[i] == null) {
					slots[i] = new ItemStack(item);
					continue next;
				}
			}
		}
	}

	public ItemStack getItemInHand() {
		return slots[0];
	}
}
