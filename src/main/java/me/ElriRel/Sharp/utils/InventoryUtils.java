package me.ElriRel.Sharp.utils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class InventoryUtils {

	/**
	 * Adds up the amounts of every stack with that item id in the player's inventory.
	 */
	public static int getAmount(Player p, int id) {
		int amount = 0;
		for (ItemStack item : p.getInventory().getContents()) {
			// Empty slots come back as null, so they are skipped.
			if (item != null && item.getTypeId() == id) {
				amount += item.getAmount();
			}
		}
		return amount;
	}
}
