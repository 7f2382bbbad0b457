package me.ElriRel.Sharp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

/**
 * Checks what a kill does to chat, drops and the YAML stat files, how /stats reports them, and
 * what a respawn clears. kill() sets the killer and fires a death event carrying one bowl, and
 * stat() reads a number straight from a file under plugins/Sharp, giving 0 for a missing key or
 * file.
 */
public class StatsTest extends PluginTest {
	private static final String AQUA = ChatColor.AQUA.toString(), YELLOW = ChatColor.YELLOW.toString();

	private PlayerDeathEvent kill(Player killer, Player killed) {
		killed.setKiller(killer);
		// The list can be changed, so the listener can empty it; a bare Arrays.asList list has a
		// fixed size and would throw on clear().
		List<ItemStack> drops = new ArrayList<ItemStack>(Arrays.asList(new ItemStack(Material.BOWL)));
		PlayerDeathEvent death = new PlayerDeathEvent(killed, drops, killed.getName() + " was slain");
		call(death);
		return death;
	}

	private static int stat(String file, String key) {
		return YamlConfiguration.loadConfiguration(new File("plugins/Sharp/" + file + ".yml")).getInt(key);
	}

	@Test
	public void killsCreditTheKillerAndEndTheVictimsStreak() {
		Player kim = join("Kim");
		Player vic = join("Vic");
		server.dispatchCommand(kim, "pvp");
		server.dispatchCommand(vic, "pvp");
		// /pvp gives 35 soups, which is Vic's count. Clearing slot 1 leaves Kim 34, and 13 health
		// shows as 6.5 hearts.
		kim.getInventory().setItem(1, null);
		kim.setHealth(13);
		PlayerDeathEvent death = kill(kim, vic);
		// The death clears the drops and removes the default death message.
		assertTrue(death.getDrops().isEmpty());
		assertNull(death.getDeathMessage());
		assertTrue(last(kim).endsWith(" credits for killing " + YELLOW + "Vic" + AQUA + ". They had " + YELLOW + "35"
				+ AQUA + " soups left."));
		assertEquals(AQUA + "You were killed by " + YELLOW + "Kim" + AQUA + ". They had " + YELLOW + "34" + AQUA
				+ " soups and " + YELLOW + "6.5" + AQUA + " hearts left.", last(vic));
		// Two kills must pay 40 to 98 credits in total, so the amount per kill varies.
		kill(kim, vic);
		assertEquals(2, stat("stats/Kim", "kills"));
		assertEquals(2, stat("stats/Kim", "killstreak"));
		int credits = stat("data/players/Kim", "credits");
		assertTrue(credits >= 40 && credits <= 98);
		assertEquals(2, stat("stats/Vic", "deaths"));
		// Vic never killed anyone, so his best streak stays 0.
		assertEquals(0, stat("stats/Vic", "biggestkillstreak"));

		// With Kim's inventory empty, the kill message leaves out the soups clause.
		kim.getInventory().clear();
		kill(vic, kim);
		assertTrue(last(vic).endsWith(" credits for killing " + YELLOW + "Kim" + AQUA + "."));
		// The record message is second to last, so another message follows it.
		assertEquals(AQUA + "New personal record! You died with a " + YELLOW + "2" + AQUA + " killstreak.",
				kim.messages.get(kim.messages.size() - 2));
		// Death stores the streak of 2 as the biggest and resets the current streak to 0.
		assertEquals(1, stat("stats/Kim", "deaths"));
		assertEquals(2, stat("stats/Kim", "biggestkillstreak"));
		assertEquals(0, stat("stats/Kim", "killstreak"));
		assertEquals(1, stat("stats/Vic", "kills"));
	}

	@Test
	public void statsShowTheSendersOrANamedPlayersFigures() {
		Player kim = join("Kim");
		Player vic = join("Vic");
		kill(kim, vic);
		server.dispatchCommand(kim, "stats");
		// Kills is the fifth line from the end of the /stats output and Deaths the fourth.
		assertEquals(ChatColor.BLUE + "Kills: " + ChatColor.WHITE + "1", kim.messages.get(kim.messages.size() - 5));
		server.dispatchCommand(kim, "stats Vic");
		assertEquals(ChatColor.BLUE + "Deaths: " + ChatColor.WHITE + "1", kim.messages.get(kim.messages.size() - 4));
		// An unknown name shows zeros and creates no file, so reading stats never saves.
		server.dispatchCommand(kim, "stats Nobody");
		assertEquals(ChatColor.BLUE + "Kills: " + ChatColor.WHITE + "0", kim.messages.get(kim.messages.size() - 5));
		assertFalse(new File("plugins/Sharp/stats/Nobody.yml").exists());

		int before = kim.messages.size();
		// A name containing ../ must yield exactly one message, the generic command-error line.
		server.dispatchCommand(kim, "stats ../x");
		assertEquals(before + 1, kim.messages.size());
		assertEquals(ChatColor.RED + "An internal error occurred while attempting to perform this command", last(kim));
	}

	@Test
	public void respawnClearsKitSharkBuffAndEffects() {
		Player sam = join("Sam", "sharpkits.kit.shark");
		at(2, 2).getBlock().setType(Material.WATER);
		server.dispatchCommand(sam, "shark");
		call(new PlayerMoveEvent(sam, at(2, 2)));
		assertTrue(sam.hasPotionEffect(PotionEffectType.SPEED));
		// Respawning removes the effects and forgets the shark kit, so the water no longer buffs.
		call(new PlayerRespawnEvent(sam));
		assertTrue(sam.getActivePotionEffects().isEmpty());
		call(new PlayerMoveEvent(sam, at(2, 2)));
		assertTrue(sam.getActivePotionEffects().isEmpty());
		// A new kit may be chosen after respawning; its name shows as "Pvp", not "PvP" as in the
		// kit list.
		server.dispatchCommand(sam, "pvp");
		assertEquals(ChatColor.GRAY + "You have chosen the " + ChatColor.RED + "Pvp " + ChatColor.GRAY + "kit.", last(sam));
	}
}
