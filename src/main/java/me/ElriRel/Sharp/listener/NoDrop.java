/*
 * Restricts item drops and blocks every item pickup; players named in Admin.adminmode skip the
 * drop checks, and the handlers sit in the inner class rather than in NoDrop itself.
 */
package me.ElriRel.Sharp.listener;

import me.ElriRel.Sharp.cmd.Admin;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class NoDrop implements Listener {

	/**
	 * Every rule here applies only to this inner listener class, which Sharp registers; the outer
	 * NoDrop class registers no handlers itself.
	 */
	public class PlayerDropItemListener implements Listener {
		    
		    @EventHandler
		    public void onPlayerDropItem(PlayerDropItemEvent event) {
		    	Player player = event.getPlayer();
		    	if(!Admin.adminmode.contains(player.getName())) {
		    		// A chest that carries item meta is cancelled silently, and the return skips
		    		// both the soup check and the removal below.
		    		if((event.getItemDrop().getItemStack().getType() == Material.CHEST) && (event.getItemDrop().getItemStack().hasItemMeta())) {
		 	        	event.setCancelled(true);
		 	        	return;
		 	        }
		    		// Soup and bowls are let through, but their dropped entity is removed, so they
		    		// vanish instead of staying on the ground.
		    		if(event.getItemDrop().getItemStack().getType() == Material.MUSHROOM_SOUP || event.getItemDrop().getItemStack().getType() == Material.BOWL) {
		    			event.getItemDrop().remove();
		    		} else {
		    			event.setCancelled(true);
		    			player.sendMessage(ChatColor.GRAY + "You can't drop that.");
		    		}
		    	}
		    	event.getItemDrop().remove();
		    }
		    @EventHandler
		    public void onItemPickup(PlayerPickupItemEvent event) {
		    
		    // Cancelled for every player, admins included.
		    event.setCancelled(true);
		    
		    
		    }
		}

}
