package me.ElriRel.Sharp.kits;

import me.ElriRel.Sharp.Sharp;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Pvp implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) 
	{
		if (cmd.getName().equalsIgnoreCase("pvp") && sender instanceof Player)
		{
			Player p = (Player) sender;
			if (Sharp.hasKit.contains(p.getName()))
			{
				p.sendMessage(ChatColor.RED + "You will be able to change your kit after you die.");
				return true;
			}
			ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
			sword.addEnchantment(Enchantment.DAMAGE_ALL, 1);
			PlayerInventory pi = p.getInventory();
			pi.clear();
			pi.setHelmet(new ItemStack(Material.IRON_HELMET));
			pi.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
			pi.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
			pi.setBoots(new ItemStack(Material.IRON_BOOTS));
			pi.setItem(0, sword);
			// Slot 0 holds the sword, so the loop starts at 1 and fills every remaining slot up to
			// getSize() with soup.
			for (int i = 1; i < pi.getSize(); i++)
			{
				pi.setItem(i, new ItemStack(Material.MUSHROOM_SOUP));
			}
			p.sendMessage(ChatColor.GRAY + "You have chosen the " + ChatColor.RED + "Pvp " + ChatColor.GRAY + "kit.");
			Sharp.hasKit.add(p.getName());
			Sharp.kit.put(p.getName(), "PvP");
		}
		return true;
	}
}
