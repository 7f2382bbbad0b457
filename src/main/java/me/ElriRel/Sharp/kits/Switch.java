/*
 * Gives the Switch kit and swaps the places of a player hit by a snowball and the player who threw
 * it. The command checks Sharp.hasKit and the sharpkits.kit.Switch permission, then equips iron
 * chest and legs, an Unbreaking II iron sword, ten snowballs, soup and a long Speed effect. The
 * listener keeps a per-instance cooldown list of throwers. A thrower not on it swaps places and is
 * listed for 100 ticks, while a listed thrower gets the snowball back instead.
 */
package me.ElriRel.Sharp.kits;

import java.util.ArrayList;

import me.ElriRel.Sharp.Sharp;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class Switch implements CommandExecutor, Listener
{
	/**
	 * Names of throwers whose swap is cooling down, added on a swap and removed by the task
	 * scheduled at the same moment.
	 */
	private ArrayList<String> cd = new ArrayList<String>();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) 
	{
		if (cmd.getName().equalsIgnoreCase("Switch") && sender instanceof Player)
		{
			Player p = (Player)sender;
			if (Sharp.hasKit.contains(p.getName()))
			{
				p.sendMessage(ChatColor.RED + "You will be able to change your kit after you die.");
				return true;
			}
			if (!p.hasPermission("sharpkits.kit.Switch"))
			{
				p.sendMessage(ChatColor.RED + "You do not own this kit. Donate at www.kitshop.example for more kits.");
				return true;
			}
			@SuppressWarnings("deprecation")
			ItemStack sword = new ItemStack(Material.IRON_SWORD);
			sword.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
			PlayerInventory pi = p.getInventory();
			pi.clear();
			pi.setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
			pi.setLeggings(new ItemStack(Material.IRON_LEGGINGS));
			pi.setItem(0, sword);
			for (int i = 1; i < pi.getSize(); i++)
			{
				pi.setItem(i, new ItemStack(Material.MUSHROOM_SOUP));
			}
			// Runs after the soup loop so that slot 1 ends up with ten snowballs rather than soup.
			pi.setItem(1, new ItemStack(Material.SNOW_BALL, 10));
			p.sendMessage(ChatColor.GRAY + "You have chosen the " + ChatColor.RED + "Switch " + ChatColor.GRAY + "kit.");
			Sharp.hasKit.add(p.getName());
			Sharp.kit.put(p.getName(), "Switch");
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100000, 0));
			return true;
		}
		return true;
	}
	@EventHandler
	public void onSnowballHit(EntityDamageByEntityEvent e)
	{
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Snowball)
		{
			Player p = (Player)e.getEntity();
			final Snowball sb = (Snowball) e.getDamager();
			if(sb.getShooter() instanceof Player)
			{
				final Player pd = (Player) sb.getShooter();
				// The thrower's kit is not consulted here, so any snowball a player throws that
				// hits a player is handled.
				if (!cd.contains(pd.getName()))
				{
					// Both locations are read before either teleport, so the second teleport uses
					// the victim's position from before the swap.
					Location l1 = pd.getLocation();
					Location l2 = p.getLocation();
					p.teleport(l1);
					p.sendMessage(ChatColor.RED + "You have been switched by a switcher!");
					pd.teleport(l2);
					cd.add(pd.getName());
					// The task runs once, 100 ticks (five seconds) later, removing the thrower
					// from the cooldown list and telling them.
					new BukkitRunnable()
					{
						public void run()
						{
							cd.remove(pd.getName());
							pd.sendMessage(ChatColor.RED + "Your now off cooldown!");
						}
					}.runTaskLater(Sharp.getInstance(), 100L);
				}
				else
				{
					pd.sendMessage(ChatColor.RED + "You are on cooldown!");
					// Gives back the snowball spent on a hit made during cooldown.
					pd.getInventory().addItem(new ItemStack(Material.SNOW_BALL));
				}
			}
		}
	}
}
