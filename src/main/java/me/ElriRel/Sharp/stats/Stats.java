/*
 * Handles the stats command for players, reading kills, deaths, current killstreak and highest
 * killstreak from a per-player stats YAML file and sending them as chat lines. With no argument it
 * reads the sender's own file; with one argument it reads the file for that name. Console senders
 * and other argument counts get no output.
 */
package me.ElriRel.Sharp.stats;

import me.ElriRel.Sharp.Yaml;
import me.ElriRel.Sharp.utils.YamlUtils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Stats implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Returning true on every path, even when nothing is sent, means Bukkit never prints the
		// command's usage message.
		if (cmd.getName().equalsIgnoreCase("stats") && sender instanceof Player) {
		      Player p = (Player)sender;
		      if (args.length == 0)
		      {
		        // The Player overload builds the path straight from the sender's name.
		        Yaml yaml = YamlUtils.getPlayerStatsYaml(p);
		        int kills = yaml.getInteger("kills");
		        int deaths = yaml.getInteger("deaths");
		        int killstreak = yaml.getInteger("killstreak");
		        int biggestkillstreak = yaml.getInteger("biggestkillstreak");
		        
		        p.sendMessage(ChatColor.GREEN + "=====================================================");
		        p.sendMessage(ChatColor.BLUE + "Stats for " + ChatColor.WHITE + p.getName() + ChatColor.GOLD + ":");
		        p.sendMessage(ChatColor.GREEN + "=====================================================");
		        p.sendMessage(ChatColor.BLUE + "Kills: " + ChatColor.WHITE + kills);
		        p.sendMessage(ChatColor.BLUE + "Deaths: " + ChatColor.WHITE + deaths);
		        p.sendMessage(ChatColor.BLUE + "Current Killstreak: " + ChatColor.WHITE + killstreak);
		        p.sendMessage(ChatColor.BLUE + "Highest Killstreak: " + ChatColor.WHITE + biggestkillstreak);
		        p.sendMessage(ChatColor.GREEN + "=====================================================");
		        return true;
		      }
		      
		      if (args.length == 1)
		      {
		        // The String overload checks the name through YamlUtils.resolve, which throws
		        // IllegalArgumentException for a name that leads outside the stats folder, such as
		        // ../bans.
		        Yaml yaml = YamlUtils.getPlayerStatsYaml(args[0]);
		        int kills = yaml.getInteger("kills");
		        int deaths = yaml.getInteger("deaths");
		        int killstreak = yaml.getInteger("killstreak");
		        int biggestkillstreak = yaml.getInteger("biggestkillstreak");
		            
		        p.sendMessage(ChatColor.GREEN + "=====================================================");
		        // The header shows args[0] exactly as typed, in gold where the own-stats header
		        // uses blue.
		        p.sendMessage(ChatColor.GOLD + "Stats for " + ChatColor.WHITE + args[0] + ChatColor.GOLD + ":");
		        p.sendMessage(ChatColor.GREEN + "=====================================================");
		        p.sendMessage(ChatColor.BLUE + "Kills: " + ChatColor.WHITE + kills);
		        p.sendMessage(ChatColor.BLUE + "Deaths: " + ChatColor.WHITE + deaths);
		        p.sendMessage(ChatColor.BLUE + "Current Killstreak: " + ChatColor.WHITE + killstreak);
		        p.sendMessage(ChatColor.BLUE + "Highest Killstreak: " + ChatColor.WHITE + biggestkillstreak);
		        p.sendMessage(ChatColor.GREEN + "=====================================================");
		      }
		      }
		return true;

	}

}
