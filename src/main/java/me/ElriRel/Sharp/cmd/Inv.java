/*
 * Lets a player holding sharpkits.admin open another online player's inventory by name. The checks
 * run in order (permission, then the argument, then the lookup), and each failure ends with one
 * red message. Non-player senders are ignored.
 */
package me.ElriRel.Sharp.cmd;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /inv NAME: opens that player's inventory, gated by the sharpkits.admin permission.
 */
public class Inv implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (!player.hasPermission("sharpkits.admin")) {
				player.sendMessage(ChatColor.RED + "Access Denied.");
			} else if (args.length == 0) {
				player.sendMessage(ChatColor.RED + "Name a player: /inv <player>");
			} else {
				// The lookup needs the whole name, with case ignored, so "joe" finds Joe but a
				// partial name such as "jo" gets the not-online reply.
				Player target = player.getServer().getPlayerExact(args[0]);
				if (target == null) {
					player.sendMessage(ChatColor.RED + args[0] + " is not online.");
				} else {
					player.openInventory(target.getInventory());
				}
			}
		}
		return true;
	}
}
