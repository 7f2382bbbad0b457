/*
 * Gives the Prick kit on its command and poisons whatever its holders hit. The command turns away
 * players already in the shared Sharp.hasKit collection and those without sharpkits.kit.prick. It
 * then replaces the whole inventory with thorns armor, an enchanted cactus in slot 0 and soup in
 * every other slot. It records the player in Sharp.hasKit and maps the name to "Prick" in
 * Sharp.kit, and the damage listener reads that mapping to decide whose hits poison.
 */
package me.ElriRel.Sharp.kits;

import java.util.ArrayList;
import java.util.List;

import me.ElriRel.Sharp.Sharp;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Prick implements CommandExecutor, Listener
{
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args)
	{
		if (cmd.getName().equalsIgnoreCase("prick") && sender instanceof Player)
		{
			Player p = (Player) sender;
			if (Sharp.hasKit.contains(p.getName()))
			{
				p.sendMessage(ChatColor.RED + "You will be able to change your kit after you die.");
				return true;
			}
			if (!p.hasPermission("sharpkits.kit.prick"))
			{
				p.sendMessage(ChatColor.RED + "You do not own this kit. Donate at www.kitshop.example for more kits.");
				return true;
			}
			@SuppressWarnings("deprecation")
			ItemStack cactus = new ItemStack(Material.CACTUS);
			// addUnsafeEnchantment skips the check that an enchantment fits the item, which lets a
			// cactus carry Sharpness III and Unbreaking II.
			cactus.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 3);
			cactus.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
			List<String> poison = new ArrayList<String>();
			ItemMeta cactusmeta = cactus.getItemMeta();
			poison.add(ChatColor.GREEN + "This cactus is very poisonous.");
			cactusmeta.setLore(poison);
			cactus.setItemMeta(cactusmeta);
			ItemStack helm = new ItemStack(Material.IRON_HELMET);
			helm.addUnsafeEnchantment(Enchantment.THORNS, 2);
			ItemStack chest = new ItemStack(Material.IRON_CHESTPLATE);
			chest.addEnchantment(Enchantment.THORNS, 2);
			ItemStack leg = new ItemStack(Material.LEATHER_LEGGINGS);
			leg.addUnsafeEnchantment(Enchantment.THORNS, 2);
			leg.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
			// Leather items carry LeatherArmorMeta, so this cast holds, and the edited meta must
			// be written back with setItemMeta for the green dye to apply.
			LeatherArmorMeta lam = (LeatherArmorMeta) leg.getItemMeta();
			lam.setColor(Color.GREEN);
			leg.setItemMeta(lam);
			ItemStack boot = new ItemStack(Material.IRON_BOOTS);
			boot.addUnsafeEnchantment(Enchantment.THORNS, 2);
			PlayerInventory pi = p.getInventory();
			// Clearing first means nothing the player carried survives; armor and slot 0 are set
			// next, and the loop fills slots 1 through getSize() minus one with soup.
			pi.clear();
			pi.setHelmet(helm);
			pi.setChestplate(chest);
			pi.setLeggings(leg);
			pi.setBoots(boot);
			pi.setItem(0, cactus);
			for (int i = 1; i < pi.getSize(); i++)
			{
				pi.setItem(i, new ItemStack(Material.MUSHROOM_SOUP));
			}
			p.sendMessage(ChatColor.GRAY + "You have chosen the " + ChatColor.RED + "Prick " + ChatColor.GRAY + "kit.");
			Sharp.hasKit.add(p.getName());
			Sharp.kit.put(p.getName(), "Prick");
		}
		return true;
	}
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e)
	{
		if(e.getDamager() instanceof Player)
		{
			Player d = (Player) e.getDamager();
			// Players who never picked a kit have no entry in Sharp.kit, so their hits are ignored
			// here.
			if (!Sharp.kit.containsKey(d.getName()))
			{
				return;
			}
			// 60 ticks is three seconds of Poison I (amplifier 0) on the hit entity, requested on
			// every hit by a Prick holder.
			if (Sharp.kit.get(d.getName()) == "Prick" && e.getEntity() instanceof LivingEntity)
			{
				((LivingEntity)e.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.POISON,60,0));
			}
		}
	}
}
