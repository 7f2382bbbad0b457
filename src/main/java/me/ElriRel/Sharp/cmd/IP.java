/*
 * Replies to a player's command with the server's address as IP:port in one chat line, while any
 * other sender gets no reply.
 */
package me.ElriRel.Sharp.cmd;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /ip: tells the player the server's address.
 */
public class IP implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			player.sendMessage(ChatColor.BLUE + "Server IP: " + ChatColor.WHITE + player.getServer().getIp() + ":"
					+ player.getServer().getPort());
		}
		// Returning true even when nothing was sent keeps Bukkit from echoing the command's usage
		// text.
		return true;
	}
}
