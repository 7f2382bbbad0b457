/*
 * Base for the plugin's tests. Before every test it empties the plugin's static maps, deletes the
 * plugins folder, installs a new server as the Bukkit singleton and loads the plugin from
 * plugin.yml, so no state leaks between tests. Helpers join players with permissions, fire events,
 * advance the clock and build locations in the world at height 64.
 */
package me.ElriRel.Sharp;

import java.io.File;

import me.ElriRel.Sharp.cmd.Admin;
import me.ElriRel.Sharp.kits.Shark;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.Before;

/**
 * Enables the plug-in from its plugin.yml on a fresh stand-in server, with no data files.
 */
public abstract class PluginTest {
	protected Server server;

	@Before
	public void enable() throws Exception {
		// These maps are static and outlive any server, so a new server alone would not clear
		// them.
		Sharp.hasKit.clear();
		Sharp.kit.clear();
		Admin.adminmode.clear();
		Shark.shark.clear();
		// Removes files written by earlier tests, such as the stats YAML.
		delete(new File("plugins"));
		server = new Server();
		Bukkit.setServer(server);
		server.loadPlugin(getClass().getClassLoader());
	}

	/**
	 * Deletes depth-first. listFiles is null for a plain file or a missing path, which ends the
	 * recursion, and each folder is emptied before its own delete.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	protected Player join(String name, String... permissions) {
		Player p = server.join(name);
		for (String permission : permissions) {
			p.addAttachment(Sharp.getInstance(), permission, true);
		}
		return p;
	}

	protected static String last(Player p) {
		return p.messages.get(p.messages.size() - 1);
	}

	protected void call(Event event) {
		server.getPluginManager().callEvent(event);
	}

	/** A click with whatever is in the player's hand, on the block at the player's feet or in the air. */
	protected void click(Player p, Action action) {
		boolean onBlock = action == Action.LEFT_CLICK_BLOCK || action == Action.RIGHT_CLICK_BLOCK;
		// A block click passes the block at the player's feet, and an air click passes null.
		call(new PlayerInteractEvent(p, action, p.getItemInHand(), onBlock ? p.getLocation().getBlock() : null));
	}

	protected void ticks(int n) {
		for (int i = 0; i < n; i++) {
			server.tick();
		}
	}

	protected Location at(int x, int z) {
		return new Location(Bukkit.getWorld("world"), x, 64, z);
	}
}
