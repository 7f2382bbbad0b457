/*
 * Turns a right-click with mushroom soup, in the air or on a block, into an instant heal of 7
 * health points capped at maximum, and swaps the soup for an empty bowl. At full health the click
 * does nothing and the soup is kept.
 */
package me.ElriRel.Sharp.etc;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Right-clicking mushroom soup below full health heals 3.5 hearts and leaves a bowl in the hand.
 */
public class Soup implements Listener {

	@EventHandler
	public void onSoup(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
				&& p.getItemInHand().getType() == Material.MUSHROOM_SOUP && p.getHealth() < p.getMaxHealth()) {
			// For example, 10 + 7 gives 17, while at 16 of 20 the min holds the result at 20.
			p.setHealth(Math.min(p.getHealth() + 7, p.getMaxHealth()));
			p.setItemInHand(new ItemStack(Material.BOWL));
		}
	}
}
