/*
 * Herobrine kit. The command is gated by hasKit and a kit permission. It gives a Sharpness III
 * iron sword, a named torch in slot 8, a purple enchanted leather chestplate as the only armour,
 * and soup in the remaining slots. With the torch in hand, a click makes the player invisible for
 * 400 ticks and starts a 1200-tick cooldown kept in the cd list. Dealing damage or taking damage
 * removes the invisibility early. All listeners recognise the player by the kit name stored on
 * Sharp.
 */
package me.ElriRel.Sharp.kits;

import java.util.ArrayList;
import java.util.List;

import me.ElriRel.Sharp.Sharp;

import org.bukkit.Bukkit;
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
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Herobrine implements Listener, CommandExecutor {
	/**
	 * Read when the object is built, so it depends on Sharp.onEnable having set the instance
	 * first; the cooldown task is scheduled under this plugin.
	 */
	Sharp plugin = Sharp.getInstance();

	/**
	 * Cooldown list: a torch click adds the name and the scheduled task below removes it.
	 */
	private ArrayList<String> cd = new ArrayList<String>();

	/**
	 * Replaces the plugin that later cooldown tasks are scheduled under.
	 */
	public void setPlugin(Sharp plugin) {
		this.plugin = plugin; 
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("Herobrine")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if(Sharp.hasKit.contains(p.getName())){
					p.sendMessage(ChatColor.RED + "You will be able to change your kit after you die.");
					return true;
				}
				if (!p.hasPermission("sharpkits.kit.herobrine")) {
					p.sendMessage(ChatColor.RED + "You do not own this kit. Donate at www.donate-store.example for more kits.");
					return true;
				}

				ItemStack sword = new ItemStack(Material.IRON_SWORD);
				sword.addEnchantment(Enchantment.DAMAGE_ALL, 3);

				ItemStack torch = new ItemStack(Material.TORCH);
				// Level 10 is above Unbreaking's normal maximum, which the unsafe call allows; the
				// enchantment mainly makes the torch glint.
				torch.addUnsafeEnchantment(Enchantment.DURABILITY, 10);
				List<String> torchmsg = new ArrayList<String>();
				ItemMeta torchmeta = torch.getItemMeta();
				torchmeta.setDisplayName(ChatColor.YELLOW + "Light Switch");
				torchmsg.add(ChatColor.DARK_PURPLE + "Right click to vanish!");
				torchmeta.setLore(torchmsg);
				torch.setItemMeta(torchmeta);

				ItemStack chest = new ItemStack(
						Material.LEATHER_CHESTPLATE);
				chest.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, 2);
				chest.addUnsafeEnchantment(
						Enchantment.PROTECTION_ENVIRONMENTAL, 3);
				chest.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
				List<String> chestmsg = new ArrayList<String>();
				ItemMeta chestmeta = chest.getItemMeta();
				chestmsg.add(ChatColor.DARK_PURPLE
						+ "It's your choice to wear it or not. (It's safe!)");
				chestmeta.setLore(chestmsg);
				chest.setItemMeta(chestmeta);

				// The meta is read again after lore and enchantments were written back, so setting
				// the colour on this copy keeps both.
				LeatherArmorMeta lam = (LeatherArmorMeta) chest
						.getItemMeta();
				lam.setColor(Color.PURPLE);
				chest.setItemMeta(lam);

				PlayerInventory pi = p.getInventory(); 
				pi.clear();
				// AIR stacks empty the helmet, leggings and boots slots, so the chestplate is the
				// only armour worn.
				pi.setHelmet(new ItemStack(Material.AIR));
				pi.setChestplate(chest);
				pi.setLeggings(new ItemStack(Material.AIR));
				pi.setBoots(new ItemStack(Material.AIR)); 
				pi.setItem(0, sword);
				// Starts at 1 after the sword; slot 8's soup is then replaced by the torch.
				for (int i = 1; i < pi.getSize(); i++) {
					pi.setItem(i, new ItemStack(Material.MUSHROOM_SOUP));
				}
				pi.setItem(8, torch);

				p.sendMessage(ChatColor.GRAY + "You have chosen the " + ChatColor.RED + "Herobrine " + ChatColor.GRAY + "kit.");

				Sharp.hasKit.add(p.getName());
				Sharp.kit.put(p.getName(), "Herobrine");
			}

			return true;
		}
		return false;
	}
	@EventHandler
	// Attacking someone makes a Herobrine player visible again.
	public void onDamage(EntityDamageByEntityEvent event) {
		// A cancelled hit leaves invisibility in place.
		if (event.isCancelled())
			return;
		if (!(event.getDamager() instanceof Player))
			return;
		Player p = (Player) event.getDamager();
		// Only the attacker is checked here; a Herobrine player who is hurt is handled by the
		// EntityDamageEvent handler below.
		if (Sharp.kit.get(p.getName()) == "Herobrine") {
			p.removePotionEffect(PotionEffectType.INVISIBILITY);
			p.sendMessage(ChatColor.DARK_GREEN + "You've been noticed,"
					+ " " + "fight or run!!");
		}
	}
	@EventHandler
	// Taking damage also makes a Herobrine player visible again.
	public void onDamage(EntityDamageEvent event) {
		if (event.isCancelled())
			return;
		if (!(event.getEntity() instanceof Player))
			return;
		Player p = (Player) event.getEntity();
		// Any damage cause, including falls or fire, removes the invisibility, not only hits from
		// players.
		if (Sharp.kit.get(p.getName()) == "Herobrine") {
			p.removePotionEffect(PotionEffectType.INVISIBILITY);
		}
	}
	@EventHandler
	// This is Herobrines (Transform) Ability
	public void onPlayerTransform(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		// Only a Herobrine player holding a torch triggers this.
		if (p.getItemInHand().getType() == Material.TORCH && Sharp.kit.get(p.getName()) == "Herobrine") {
			// The cooldown is checked before the action type, so even a physical interaction while
			// holding the torch sends the cooldown message.
			if (cd.contains(p.getName())) {
				p.sendMessage(ChatColor.RED
						+ "You are still on cooldown!");
			} else if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR ||e.getAction() == Action.LEFT_CLICK_BLOCK) {
				// The name is added before the task is scheduled, so a second click in the same
				// tick is already refused.
				cd.add(p.getName());
				// 400 ticks is 20 seconds at 20 ticks per second; amplifier 0 is level I.
				p.addPotionEffect(new PotionEffect(
						PotionEffectType.INVISIBILITY, 400, 0));
				// The cooldown counts from the click: 1200 ticks is 60 seconds, so the torch works
				// again 40 seconds after a full invisibility ends. The task only removes the name
				// and leaves the effect alone.
				Bukkit.getScheduler().scheduleSyncDelayedTask(
						plugin, new Runnable() {
							@Override
							public void run() {
								cd.remove(p.getName());
							}
						}, 1200);
			}
		}
	}
}
