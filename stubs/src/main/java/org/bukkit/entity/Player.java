// Stand-in for the Bukkit 1.8.8 server API (see README): not the Minecraft server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

public class Player extends LivingEntity implements CommandSender {
	/** Every message this player received, in order. */
	public final List<String> messages = new ArrayList<String>();
	private final String name;
	private final Set<String> permissions = new HashSet<String>();
	private final Set<Player> hidden = new HashSet<Player>();
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;
	private InventoryView openInventory;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Also echoes each message, tagged with the player's name, to this stub server's console,
	 * which a Bukkit player never does.
	 */
	public void sendMessage(String message) {
		messages.add(message);
		if (getServer().console != null) {
			getServer().console.println("[" + name + "] " + message);
		}
	}

	/** The only way a permission is granted; compared case-insensitively. */
	public void addAttachment(Plugin plugin, String permission, boolean value) {
		if (value) {
			permissions.add(permission.toLowerCase());
		} else {
			permissions.remove(permission.toLowerCase());
		}
	}

	/**
	 * Only attachments count here; Bukkit also grants an unset permission by its default, such as
	 * to operators.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission.toLowerCase());
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	public InventoryView openInventory(Inventory inventory) {
		openInventory = new InventoryView(inventory);
		return openInventory;
	}

	public InventoryView getOpenInventory() {
		return openInventory;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	/** No client to hear it. */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}
}
