package me.ElriRel.Sharp.kits;

import me.ElriRel.Sharp.Sharp;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Cookiemonster implements CommandExecutor, Listener {
	/**
	 * Always returns true, so a non-player sender gets no reply rather than usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("cookiemonster")){
			if(sender instanceof Player){
				Player p = (Player)sender;
				if(Sharp.hasKit.contains(p.getName())){
					p.sendMessage(ChatColor.RED + "You will be able to change your kit after you die.");
					return true;
				}
				if (!p.hasPermission("sharpkits.kit.cookiemonster")) {
					p.sendMessage(ChatColor.RED + "You do not own this kit. Donate at www.donate-store.example for more kits.");
					return true;
				}
				ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
				sword.addEnchantment(Enchantment.DAMAGE_ALL, 1);

				PlayerInventory pi = p.getInventory();
				pi.clear();

				ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
				helmet.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
				pi.setHelmet(helmet);
				pi.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
				pi.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
				pi.setBoots(new ItemStack(Material.IRON_BOOTS));
				pi.setItem(0, sword);
				// Each pass writes slot 8 again, so the result is soup from slot 1 onward except
				// slot 8, which ends up holding 25 cookies.
				for (int i = 1; i < pi.getSize(); i++) {
					pi.setItem(i, new ItemStack(Material.MUSHROOM_SOUP));
					pi.setItem(8, new ItemStack(Material.COOKIE, 25));
				}

				p.sendMessage(ChatColor.GRAY + "You have chosen the " + ChatColor.RED + "Cookiemonster " + ChatColor.GRAY + "kit.");

				Sharp.hasKit.add(p.getName());
				Sharp.kit.put(p.getName(), "Cookiemonster");
			}
		}
		return true;
	}
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// No action type is checked, so any interaction with a cookie in hand counts; the kit test
		// matches by reference to the same "Cookiemonster" literal stored by onCommand.
		if (p.getItemInHand().getType() == Material.COOKIE && Sharp.kit.get(p.getName()) == "Cookiemonster") {
			// While strength is active the click is ignored and no cookie is spent, so the effect
			// is neither stacked nor renewed early.
			if (p.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE)) {
				return;
			}

			// 60 ticks is 3 seconds; amplifier 0 is Strength I.
			p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 60, 0));
			p.sendMessage(ChatColor.GREEN + "Yum Yum Yum!");

			p.playSound(p.getLocation(), Sound.BURP, 2, 2);
			// Eats one cookie, so a stack of 25 drops to 24; the last cookie clears the hand
			// instead of leaving a stack of size zero.
			if (p.getItemInHand().getAmount() > 1) {
				p.getItemInHand().setAmount(p.getItemInHand().getAmount() - 1);
			} else if(p.getItemInHand().getAmount() == 1) {
				p.setItemInHand(null);
			}
		}
	}
}
