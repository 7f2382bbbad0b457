// Stand-in for the Bukkit 1.8.8 server API (see README): not the Minecraft server.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
	private final ItemStack[] contents;

	public Inventory(int size) {
		contents = new ItemStack[size];
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void clear() {
		for (int i = 0; i < contents.length; i++) {
			contents[i] = null;
		}
	}

	/** Fills similar stacks up to their stack size, then empty slots; returns what did not fit. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			int max = items[i].getType().getMaxStackSize();
			for (int slot = 0; slot < contents.length && amount > 0; slot++) {
				ItemStack stack = contents[slot];
				if (stack != null && stack.isSimilar(items[i]) && stack.getAmount() < max) {
					int moved = Math.min(amount, max - stack.getAmount());
					stack.setAmount(stack.getAmount() + moved);
					amount -= moved;
				}
			}
			for (int slot = 0; slot < contents.length && amount > 0; slot++) {
				if (contents[slot] == null) {
					// A new slot gets a bare stack of the type, dropping enchantments and meta;
					// Bukkit copies the item into it.
					contents[slot] = new ItemStack(items[i].getType(), Math.min(amount, max));
					amount -= contents[slot].getAmount();
				}
			}
			if (amount > 0) {
				leftover.put(i, new ItemStack(items[i].getType(), amount));
			}
		}
		return leftover;
	}
}
