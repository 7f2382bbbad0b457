// Stand-in for the Bukkit 1.8.8 server API (see README): not the Minecraft server.
package org.bukkit;

import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The host: one world, the players online, the commands from plugin.yml, the listeners and a clock
 * that moves only when tick() is called.
 */
public class Server {
	/** Where players' messages are printed as "[NAME] text"; none in tests. */
	public PrintStream console;
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	/** Reads plugin.yml from the loader, binds its commands, creates the main class and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Object usage = entry.getValue() == null ? null : entry.getValue().get("usage");
			commands.put(entry.getKey().toLowerCase(),
					new PluginCommand(entry.getKey(), usage == null ? "/<command>" : usage.toString()));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
		plugin.onEnable();
		return plugin;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		PluginCommand command = getPluginCommand(parts[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		return true;
	}

	/** One tick of the clock: due tasks run and potion effects wear down. */
	public void tick() {
		scheduler.tick();
		for (Player player : getOnlinePlayers()) {
			player.tickEffects();
		}
	}

	public Player join(String name) {
		Player player = new Player(name);
		players.put(name.toLowerCase(), player);
		return player;
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(players.values());
	}

	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	public int broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		return players.size();
	}

	/**
	 * Owner and title are ignored here; Bukkit keeps both on the inventory.
	 */
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size);
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	/**
	 * Reads a JVM system property with a fixed default, not server.properties as Bukkit does.
	 */
	public String getIp() {
		return System.getProperty("server-ip", "127.0.0.1");
	}

	public int getPort() {
		return Integer.getInteger("server-port", 25565);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
