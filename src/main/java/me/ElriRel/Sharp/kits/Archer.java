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

public class Archer implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("archer")){
			if(sender instanceof Player){
				Player p = (Player)sender;
				// hasKit is the only gate here; a player already recorded keeps their current
				// items.
				if(Sharp.hasKit.contains(p.getName())){
					p.sendMessage(ChatColor.RED + "You will be able to change your kit after you die.");

					return true;
				}
				ItemStack sword = new ItemStack(Material.IRON_SWORD);
				sword.addEnchantment (Enchantment.DAMAGE_ALL , 1);

				ItemStack lchest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
				PlayerInventory pi = p.getInventory();
				pi.clear();
				pi.setHelmet(new ItemStack(Material.IRON_HELMET));
				pi.setChestplate(lchest);
				pi.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
				pi.setBoots(new ItemStack(Material.IRON_BOOTS));
				ItemStack bow = new ItemStack(Material.BOW);
				// Infinity lets the single arrow placed in slot 20 keep the bow firing.
				bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
				bow.addEnchantment(Enchantment.ARROW_DAMAGE, 1);	
				pi.setItem(0, sword);
				pi.setItem(1, bow );
				// Fills slot 2 up to getSize minus one with soup; if getSize is 36 that is slots 2
				// to 35, 34 bowls, one of which slot 20's arrow then replaces.
				for (int i = 2; i < pi.getSize(); i++) {
					pi.setItem(i, new ItemStack(Material.MUSHROOM_SOUP));
				}
				pi.setItem(20, new ItemStack(Material.ARROW));	
				p.sendMessage(ChatColor.GRAY + "You have chosen the " + ChatColor.RED + "Archer " + ChatColor.GRAY + "kit.");

				// Recorded only after the items are handed out, so a refused command leaves both
				// collections unchanged.
				Sharp.hasKit.add(p.getName());
				Sharp.kit.put(p.getName(), "Archer");
			}
		}
		return true;
	}
}
