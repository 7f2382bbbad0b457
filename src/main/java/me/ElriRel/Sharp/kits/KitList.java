/*
 * Answers the kits command for players with one chat line listing every kit, each name green when
 * the sender may use it and red otherwise. PvP and Archer are always green, and the other seven
 * are colored by the sender's sharpkits.kit.<name> permission. The colored names go into fields,
 * are gathered into a list in fixed order, and are joined with commas between a gray header and
 * footer. Non-player senders get no output, and the method returns true in every case.
 */
package me.ElriRel.Sharp.kits;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KitList implements CommandExecutor
{
	/**
	 * These hold the colored names from the latest call, and each call overwrites all nine before
	 * reading them, so no value carries over between calls.
	 */
	String pvp;
	String archer;
	String shark;
	String prick;
	String herobrine;
	String pyro;
	String cookiemonster;
	String switcher;
	String bunny;
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) 
	{
		if (cmd.getName().equalsIgnoreCase("kits") && sender instanceof Player)
		{
			Player p = (Player)sender;
			List<String> kits = new ArrayList<String>();
			// Each name ends with RESET so the following comma separator is not drawn in that
			// name's color.
			pvp = ChatColor.GREEN + "PvP" + ChatColor.RESET;
			archer = ChatColor.GREEN + "Archer" + ChatColor.RESET;
			if (p.hasPermission("sharpkits.kit.prick"))
			{
				prick = ChatColor.GREEN + "Prick" + ChatColor.RESET;
			}
			else
			{
				prick = ChatColor.RED + "Prick" + ChatColor.RESET;
			}
			if (p.hasPermission("sharpkits.kit.shark"))
			{
				shark = ChatColor.GREEN + "Shark" + ChatColor.RESET;
			}
			else 
			{
				shark = ChatColor.RED + "Shark" + ChatColor.RESET;
			}
			if (p.hasPermission("sharpkits.kit.herobrine"))
			{
				herobrine = ChatColor.GREEN + "Herobrine" + ChatColor.RESET;
			}
			else
			{
				herobrine = ChatColor.RED + "Herobrine" + ChatColor.RESET;
			}
			if (p.hasPermission("sharpkits.kit.pyro"))
			{
				pyro = ChatColor.GREEN + "Pyro" + ChatColor.RESET;
			}
			else
			{
				pyro = ChatColor.RED + "Pyro" + ChatColor.RESET;
			}
			if (p.hasPermission("sharpkits.kit.cookiemonster"))
			{
				cookiemonster = ChatColor.GREEN + "Cookiemonster" + ChatColor.RESET;
			}
			else
			{
				cookiemonster = ChatColor.RED + "Cookiemonster" + ChatColor.RESET;
			}
			if (p.hasPermission("sharpkits.kit.switch"))
			{
				switcher = ChatColor.GREEN + "Switch" + ChatColor.RESET;
			}
			else
			{
				switcher = ChatColor.RED + "Switch" + ChatColor.RESET;
			}
			if (p.hasPermission("sharpkits.kit.bunny"))
			{
				bunny = ChatColor.GREEN + "Bunny" + ChatColor.RESET;
			}
			else
			{
				bunny = ChatColor.RED + "Bunny" + ChatColor.RESET;
			}
			kits.add(pvp);
			kits.add(archer);
			kits.add(shark);
			kits.add(prick);
			kits.add(herobrine);
			kits.add(pyro);
			kits.add(cookiemonster);
			kits.add(switcher);
			kits.add(bunny);
			p.sendMessage(ChatColor.GRAY + "=========[Sharpkits]=========");
			p.sendMessage(ChatColor.GRAY + "Use /<kitname> to pick a kit.");
			StringBuilder message = new StringBuilder();
			for(String kit: kits)
			{
				message.append(kit);
				message.append(", ");
			}
			// Drops the trailing ", " left after the last name; the list always holds nine
			// entries, so the builder is never shorter than two characters here.
			message.setLength(message.length() - 2);
			p.sendMessage(message.toString());
			p.sendMessage(ChatColor.GRAY + "=========================");
		}
		return true;
	}

}
