// Stand-in for the Bukkit 1.8.8 server API (see README): not the Minecraft server.
package org.bukkit.inventory;

import org.bukkit.Material;

/** 36 slots, four armour slots and the held slot, one of the first nine. */
public class PlayerInventory extends Inventory {
	private ItemStack helmet, chestplate, leggings, boots;
	private int heldSlot;

	public PlayerInventory() {
		super(36);
	}

	public ItemStack getItemInHand() {
		ItemStack item = getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setItemInHand(ItemStack item) {
		setItem(heldSlot, item);
	}

	public void setHeldItemSlot(int slot) {
		// Bukkit throws outside 0 to 8; this stub takes any slot.
		heldSlot = slot;
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	public void setLeggings(ItemStack leggings) {
		this.leggings = leggings;
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}
}
