package me.ElriRel.Sharp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.junit.Test;

/**
 * Checks the staff tools: /admin toggling vanish and creative mode, /invis and /vis, opening a
 * player's inventory by clicking them in admin mode or with /inv, and /ip. The sharpkits.admin
 * permission separates staff (Sue, Max) from an ordinary player (Joe). Messages, visibility and
 * game mode are read back after each command.
 */
public class StaffTest extends PluginTest {
	private static final String DENIED = ChatColor.RED + "Access Denied.";

	@Test
	public void adminTogglesVanishAndCreativeForStaffOnly() {
		Player sue = join("Sue", "sharpkits.admin");
		Player max = join("Max", "sharpkits.admin");
		Player joe = join("Joe");
		// A /admin from a non-staff player is denied and changes nothing.
		server.dispatchCommand(joe, "admin");
		assertEquals(DENIED, last(joe));
		assertEquals(GameMode.SURVIVAL, joe.getGameMode());

		server.dispatchCommand(sue, "admin");
		assertEquals(ChatColor.BLUE + "You are now invisible to everyone except staff.", last(sue));
		// Sue is hidden from Joe but still seen by Max, who holds the admin permission.
		assertFalse(joe.canSee(sue));
		assertTrue(max.canSee(sue));
		assertEquals(GameMode.CREATIVE, sue.getGameMode());
		// A second /admin undoes both the vanish and creative mode.
		server.dispatchCommand(sue, "admin");
		assertEquals(ChatColor.BLUE + "You are no longer invisible.", last(sue));
		assertTrue(joe.canSee(sue));
		assertEquals(GameMode.SURVIVAL, sue.getGameMode());

		// /invis and /vis hide and show a player without the admin toggle, and /vis replies as
		// leaving admin mode does.
		server.dispatchCommand(sue, "invis");
		assertFalse(joe.canSee(sue));
		server.dispatchCommand(sue, "vis");
		assertTrue(joe.canSee(sue));
		assertEquals(ChatColor.BLUE + "You are no longer invisible.", last(sue));
	}

	@Test
	public void staffOpenAPlayersInventoryByClickOrByName() {
		Player sue = join("Sue", "sharpkits.admin");
		Player joe = join("Joe");
		// Clicking a player outside admin mode opens nothing.
		call(new PlayerInteractEntityEvent(sue, joe));
		assertNull(sue.getOpenInventory());
		server.dispatchCommand(sue, "admin");
		call(new PlayerInteractEntityEvent(sue, joe));
		// The viewer gets Joe's own inventory object, not a copy.
		assertSame(joe.getInventory(), sue.getOpenInventory().getTopInventory());

		Player max = join("Max", "sharpkits.admin");
		// The lower-case "joe" still finds Joe.
		server.dispatchCommand(max, "inv joe");
		assertSame(joe.getInventory(), max.getOpenInventory().getTopInventory());
		server.dispatchCommand(max, "inv");
		assertEquals(ChatColor.RED + "Name a player: /inv <player>", last(max));
		server.dispatchCommand(max, "inv Ghost");
		assertEquals(ChatColor.RED + "Ghost is not online.", last(max));
		// Joe lacks the permission, so he is denied and no inventory opens.
		server.dispatchCommand(joe, "inv Sue");
		assertEquals(DENIED, last(joe));
		assertNull(joe.getOpenInventory());
	}

	@Test
	public void ipTellsTheServersAddress() {
		Player ann = join("Ann");
		server.dispatchCommand(ann, "ip");
		assertEquals(ChatColor.BLUE + "Server IP: " + ChatColor.WHITE + "127.0.0.1:25565", last(ann));
	}
}
