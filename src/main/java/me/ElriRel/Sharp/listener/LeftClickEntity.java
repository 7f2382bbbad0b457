/*
 * Lets a player whose name is in Admin.adminmode open another player's inventory by interacting
 * with that player; interactions with non-player entities are ignored.
 */
package me.ElriRel.Sharp.listener;

import me.ElriRel.Sharp.cmd.Admin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class LeftClickEntity implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEntityEvent evt) {
		if (evt.getRightClicked() instanceof Player) {
			Player p = evt.getPlayer();
			Player t = (Player) evt.getRightClicked();
			if (Admin.adminmode.contains(p.getName())) {
				p.openInventory(t.getInventory());
			}
		}
	}
}
