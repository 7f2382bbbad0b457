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

public class Pyro implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) 
	{
		if (cmd.getName().equalsIgnoreCase("pyro") && sender instanceof Player)
		{
			Player p = (Player) sender;
			// The kit check runs before the permission check, so a player who already has a kit
			// gets the die-first message even without the permission.
			if (Sharp.hasKit.contains(p.getName()))
			{
				p.sendMessage(ChatColor.RED + "You will be able to change your kit after you die.");
				return true;
			}
			if (!p.hasPermission("sharpkits.kit.pyro"))
			{
				p.sendMessage(ChatColor.RED + "You do not own this kit. Donate at www.kitshop.example for more kits.");
				return true;
			}
			ItemStack sword = new ItemStack(Material.IRON_SWORD);
			sword.addEnchantment(Enchantment.FIRE_ASPECT, 1);
			PlayerInventory pi = p.getInventory();
			pi.clear();
			pi.setHelmet(new ItemStack(Material.NETHERRACK));
			pi.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
			pi.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
			pi.setBoots(new ItemStack(Material.DIAMOND_BOOTS));
			pi.setItem(0, sword);
			for (int i = 1; i < pi.getSize(); i++)
			{
				pi.setItem(i, new ItemStack(Material.MUSHROOM_SOUP));
			}
			p.sendMessage(ChatColor.GRAY + "You have chosen the " + ChatColor.RED + "Pyro " + ChatColor.GRAY + "kit.");
			Sharp.hasKit.add(p.getName());
			Sharp.kit.put(p.getName(), "Pyro");
		}
		return true;
	}
}
