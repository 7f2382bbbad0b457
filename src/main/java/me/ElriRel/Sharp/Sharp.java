/*
 * Plugin entry point: on enable it stores itself for static access, binds each chat command to its
 * executor, registers the event listeners and starts a repeating server-wide broadcast. The two
 * static collections hold the kit state that the kit classes share. Each kit command refuses a
 * player whose name is already in hasKit. On success it adds the name there and stores the kit
 * name in kit, which the kit listeners read to decide whether an ability applies.
 */
package me.ElriRel.Sharp;

import java.util.ArrayList;
import java.util.HashMap;

import me.ElriRel.Sharp.cmd.Admin;
import me.ElriRel.Sharp.cmd.IP;
import me.ElriRel.Sharp.cmd.Inv;
import me.ElriRel.Sharp.etc.Soup;
import me.ElriRel.Sharp.etc.SoupChest;
import me.ElriRel.Sharp.kits.Archer;
import me.ElriRel.Sharp.kits.Bunny;
import me.ElriRel.Sharp.kits.Cookiemonster;
import me.ElriRel.Sharp.kits.Herobrine;
import me.ElriRel.Sharp.kits.KitList;
import me.ElriRel.Sharp.kits.Prick;
import me.ElriRel.Sharp.kits.Pvp;
import me.ElriRel.Sharp.kits.Pyro;
import me.ElriRel.Sharp.kits.Shark;
import me.ElriRel.Sharp.kits.Switch;
import me.ElriRel.Sharp.listener.LeftClickEntity;
import me.ElriRel.Sharp.listener.NoDrop;
import me.ElriRel.Sharp.listener.NoHunger;
import me.ElriRel.Sharp.listener.WeatherChange;
import me.ElriRel.Sharp.stats.Stats;
import me.ElriRel.Sharp.stats.StatsListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Sharp extends JavaPlugin {
	private static Sharp instance;

	/**
	 * Names of players who already hold a kit; each kit command checks this list before giving
	 * items and adds the name only after that check passes.
	 */
	public static ArrayList<String> hasKit = new ArrayList<String>();
	/**
	 * Player name to kit name, written by each kit command with a string literal such as
	 * "Herobrine"; the kit listeners compare against that same literal.
	 */
	public static HashMap<String, String> kit = new HashMap<String, String>();

	@Override
	public void onEnable() {
		// Must run before the executors and listeners below are built, because Herobrine reads
		// getInstance in a field initializer; otherwise it would hold null as the plugin for its
		// cooldown task.
		instance = this;

		// getCommand returns null for a command the plugin does not declare, so each of these
		// lines needs a matching command entry or it throws.
		getCommand("inv").setExecutor(new Inv());
		// Admin picks its branch by the label typed, and its adminmode list is static, so these
		// three separate instances share one hidden-player list.
		getCommand("admin").setExecutor(new Admin());
		getCommand("invis").setExecutor(new Admin());
		getCommand("vis").setExecutor(new Admin());
		getCommand("pvp").setExecutor(new Pvp());
		getCommand("archer").setExecutor(new Archer());
		getCommand("shark").setExecutor(new Shark());
		getCommand("stats").setExecutor(new Stats());
		getCommand("prick").setExecutor(new Prick());
		getCommand("kits").setExecutor(new KitList());
		getCommand("herobrine").setExecutor(new Herobrine());
		getCommand("pyro").setExecutor(new Pyro());
		getCommand("cookiemonster").setExecutor(new Cookiemonster());
		getCommand("IP").setExecutor(new IP());
		getCommand("Switch").setExecutor(new Switch());
		getCommand("bunny").setExecutor(new Bunny());
		Bukkit.getPluginManager().registerEvents(new SoupChest(), this);
		Bukkit.getPluginManager().registerEvents(new Soup(), this);
		// Classes that are both executor and listener are built twice, once per role, so any
		// instance field such as a cooldown list is used only by the listener copy.
		Bukkit.getPluginManager().registerEvents(new Shark(), this);
		Bukkit.getPluginManager().registerEvents(new Prick(), this);
		Bukkit.getPluginManager().registerEvents(new NoHunger(), this);
		Bukkit.getPluginManager().registerEvents(new LeftClickEntity(), this);
		Bukkit.getPluginManager().registerEvents(new StatsListener(), this);
		Bukkit.getPluginManager().registerEvents(new Herobrine(), this);
		Bukkit.getPluginManager().registerEvents(new Cookiemonster(), this);
		Bukkit.getPluginManager().registerEvents(new Switch(), this);
		// PlayerDropItemListener is an inner class, so an outer NoDrop instance is created first
		// to build it.
		Bukkit.getPluginManager().registerEvents(new NoDrop().new PlayerDropItemListener(), this);
		Bukkit.getPluginManager().registerEvents(new WeatherChange(), this);
		Bukkit.getPluginManager().registerEvents(new Bunny(), this);
		// Delay and period are in server ticks: the first broadcast is sent at once, then every
		// 1000 ticks, which is 50 seconds at the normal 20 ticks per second.
		getServer().getScheduler().scheduleSyncRepeatingTask(this,
				new Runnable() {
					@Override
					public void run() {
						Bukkit.broadcastMessage(ChatColor.DARK_PURPLE + ""
								+ ChatColor.BOLD + "SharpKits "
								+ ChatColor.GREEN
								+ "\u00bb Found a bug? - please tell a staff member immediately, abusing it will be a consequence.");
					}
				}, 0, 1000);
	}

	public static Sharp getInstance() {
		return instance;
	}

}
