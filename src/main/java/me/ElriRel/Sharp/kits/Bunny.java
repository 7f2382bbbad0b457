/*
 * Bunny kit. The command is gated by hasKit and a kit permission. It equips an orange leather
 * helmet, iron chestplate and leggings and diamond boots, puts a sword in slot 0, soup elsewhere
 * and 25 carrots in slot 8, then records the kit. The listener gives a short jump and speed boost
 * when a player recorded as Bunny right-clicks air with a carrot in hand.
 */
package me.ElriRel.Sharp.kits;

import java.util.ArrayList;

import me.ElriRel.Sharp.Sharp;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Bunny implements CommandExecutor, Listener
{

	private ArrayList<String> cd = new ArrayList<>(); 

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// Returns false for any other command name so Bukkit shows usage; Sharp binds this
		// executor only to bunny, which matches here regardless of case.
		if(cmd.getName().equalsIgnoreCase("Bunny"))
		{
			if(sender instanceof Player){
				Player p = (Player)sender;
				if(Sharp.hasKit.contains(p.getName()))
				{
					p.sendMessage(ChatColor.RED + "You will be able to change your kit after you die.");
					return true;
				}
				if (!p.hasPermission("sharpkits.kit.Bunny"))
				{
					p.sendMessage(ChatColor.RED + "You do not own this kit. Donate at www.donate-store.example for more kits.");
					return true;
				}
				// Managing of Inventory
				ItemStack sword = new ItemStack(Material.IRON_SWORD);
				sword.addEnchantment (Enchantment.DAMAGE_ALL , 1);
				
				ItemStack carrots = new ItemStack(Material.CARROT_ITEM, 25);
				PlayerInventory pi = p.getInventory();
				
				pi.clear();
				
				ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
				// The meta is read after the enchantment is added, so writing the coloured copy
				// back keeps the enchantment.
				helmet.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
				LeatherArmorMeta lam = (LeatherArmorMeta) helmet.getItemMeta();
				lam.setColor(Color.ORANGE);
				helmet.setItemMeta(lam);
				pi.setItem(0, sword);                           
				
				pi.setHelmet(helmet);
				pi.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
				pi.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
				pi.setBoots(new ItemStack(Material.DIAMOND_BOOTS));
				// Starts at 1 because slot 0 holds the sword; slot 8 is then overwritten with the
				// carrots.
				for (int i = 1; i < pi.getSize(); i++)
				{
					pi.setItem(i, new ItemStack(Material.MUSHROOM_SOUP));

				}
				pi.setItem(8, carrots);                           
				
				p.sendMessage(ChatColor.GRAY + "You have chosen the " + ChatColor.RED + "Bunny " + ChatColor.GRAY + "kit.");
				
				Sharp.hasKit.add(p.getName());
				Sharp.kit.put(p.getName(), "Bunny");
			}
			return true;
		}
		return false;
	}

	@EventHandler
	// This is Bunny's ability!
	public void onBunny(PlayerInteractEvent e) 
	{
		Player p = e.getPlayer();
		// == compares references, and it matches because onCommand stored the same "Bunny"
		// literal, which Java interns; a kit name built at runtime would not match this test.
		if (Sharp.kit.get(p.getName()) == "Bunny" && e.getItem() != null && e.getItem().getType() == Material.CARROT_ITEM) {
			// Only clicks into air count; clicking a block with the carrot does nothing, and this
			// handler never uses up a carrot.
			if(e.getAction() == Action.RIGHT_CLICK_AIR) {
				p.sendMessage(ChatColor.RED + "As you eat the carrot you realize dayum this is a good carrot"); 
						 
				
				// Both effects last 60 ticks, 3 seconds at 20 ticks per second; amplifier 0 is
				// level I.
				e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP,60,0));
				e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED,60,0));
			}
		}

	}
}
