/*
 * Replaces opening any chest block with a new 27-slot inventory of single mushroom soups that has
 * no holder. The clicked chest's own contents are never shown or changed.
 */
package me.ElriRel.Sharp.etc;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Right-clicking a chest opens, in its place, a chest-sized inventory full of soup to refill from.
 */
public class SoupChest implements Listener {

	@EventHandler
	public void onChest(PlayerInteractEvent e) {
		// The click type is checked first, so getClickedBlock is only read when a block was
		// clicked and is not null.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getType() == Material.CHEST) {
			// Cancelling keeps the real chest's own window from opening.
			e.setCancelled(true);
			Inventory soups = Bukkit.createInventory(null, 27, ChatColor.GREEN + "Soup");
			// The inventory is rebuilt and refilled on every click, so each opening shows all 27
			// soups again, however many were taken before.
			for (int i = 0; i < soups.getSize(); i++) {
				soups.setItem(i, new ItemStack(Material.MUSHROOM_SOUP));
			}
			e.getPlayer().openInventory(soups);
		}
	}
}
