/*
 * Staff visibility commands: one executor serves the admin, invis and vis labels and tells them
 * apart by the label typed. setHidden either hides the caller from every online player without the
 * admin permission and records the name in the static adminmode list, or shows the caller to
 * everyone and removes the name. The admin label uses membership in that list as a toggle and
 * switches game mode along with visibility.
 */
package me.ElriRel.Sharp.cmd;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Admin implements Listener, CommandExecutor {
	/**
	 * Static, so every Admin instance and any other class see the same set of hidden staff names.
	 */
	public static List<String> adminmode = new ArrayList<String>();
	/**
	 * Non-player senders get no reply, and returning true in every case means Bukkit never prints
	 * usage text for these commands.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (commandLabel.equalsIgnoreCase("admin")) {
				if (!player.hasPermission("sharpkits.admin")) {
					player.sendMessage(ChatColor.RED + "Access Denied.");
					} else if (adminmode.contains(player.getName())) {
						setHidden(player, false);
						player.setGameMode(GameMode.SURVIVAL);
					} else {
						setHidden(player, true);
						player.setGameMode(GameMode.CREATIVE);
					}
			} else if (commandLabel.equalsIgnoreCase("invis")) {
				if (!player.hasPermission("sharpkits.admin")) {
					player.sendMessage(ChatColor.RED + "Access Denied.");
				} else {
					setHidden(player, true);
				}
			} else if (commandLabel.equalsIgnoreCase("vis")) {
				if (!player.hasPermission("sharpkits.admin")) {
					player.sendMessage(ChatColor.RED + "Access Denied.");
				} else {
					setHidden(player, false);
				}
			}

		}
		return true;
	}


	/**
	 * Works only on players online at the moment of the call; someone who joins later is not
	 * covered by this method.
	 */
	public static void setHidden(Player p, boolean hidden) {
		if (hidden) {
			for (Player t : p.getServer().getOnlinePlayers()) {
				// Staff keep seeing the hidden player, and the player is skipped as a target of
				// their own hide.
				if (!t.hasPermission("sharpkits.admin")
						&& !t.getName().equalsIgnoreCase(p.getName())) {
					t.hidePlayer(p);
				}
			}
			// The guard keeps a single entry when invis is used repeatedly.
			if (!adminmode.contains(p.getName())) {
				adminmode.add(p.getName());
			}
			p.sendMessage(ChatColor.BLUE + "You are now invisible to everyone except staff.");
			return;
		}

		for (Player t : p.getServer().getOnlinePlayers()) {
			if (!t.getName().equalsIgnoreCase(p.getName())) {
				t.showPlayer(p);
			}
		}
		// The show loop always runs, but the message is sent only when the player had been
		// recorded as hidden.
		if (adminmode.contains(p.getName())) {
			adminmode.remove(p.getName());
			p.sendMessage(ChatColor.BLUE + "You are no longer invisible.");
		}

	}
}
