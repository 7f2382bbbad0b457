package me.ElriRel.Sharp.kits;

import java.util.ArrayList;

import me.ElriRel.Sharp.Sharp;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Shark implements CommandExecutor, Listener
{
	/**
	 * Names are added when the kit is given and removed on respawn.
	 */
	public static ArrayList<String> shark = new ArrayList<String>();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) 
	{
		if (cmd.getName().equalsIgnoreCase("shark") && sender instanceof Player)
		{
			Player p = (Player) sender;
			if (Sharp.hasKit.contains(p.getName()))
			{
				p.sendMessage(ChatColor.RED + "You will be able to change your kit after you die.");
				return true;
			}
			if (!p.hasPermission("sharpkits.kit.shark"))
			{
				p.sendMessage(ChatColor.RED + "You don't have the kit 'Shark'");
				return true;
			}
			ItemStack sword = new ItemStack(Material.IRON_SWORD);
			sword.addEnchantment(Enchantment.DAMAGE_ALL, 1);
			ItemStack chest = new ItemStack(Material.LEATHER_CHESTPLATE);
			LeatherArmorMeta lam = (LeatherArmorMeta) chest.getItemMeta();
			lam.setColor(Color.BLUE);
			chest.setItemMeta(lam);
			chest.addEnchantment(Enchantment.DURABILITY, 2);
			PlayerInventory pi = p.getInventory();
			pi.clear();
			pi.setHelmet(new ItemStack(Material.IRON_HELMET));
			pi.setChestplate(chest);
			pi.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
			pi.setBoots(new ItemStack(Material.IRON_BOOTS));
			pi.setItem(0, sword);
			for (int i = 1; i < pi.getSize(); i++)
			{
				pi.setItem(i, new ItemStack(Material.MUSHROOM_SOUP));
			}
			p.sendMessage(ChatColor.GRAY + "You have chosen the " + ChatColor.RED + "Shark " + ChatColor.GRAY + "kit.");
			Sharp.hasKit.add(p.getName());
			shark.add(p.getName());
			Sharp.kit.put(p.getName(), "shark");
		}
		return true;
	}
	@EventHandler
	public void onMoveWater(PlayerMoveEvent event)
	{
		final Player p = event.getPlayer();
		// getTo() is the destination of the move, so the effect depends on the block at the
		// location the player is moving into.
		Block b = event.getTo().getBlock();
		if (shark.contains(p.getName()))
		{
		// Both flowing and still water count.
		if (b.getType() == Material.WATER || b.getType() == Material.STATIONARY_WATER)
		{
			event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,60,0));
			event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED,60,0));
		}
		}
		
	}
}
