/*
 * Checks the kit commands and each kit's listener. A player joins with chosen permissions and runs
 * a kit command, then events fired by hand and clock ticks drive the listeners while messages,
 * inventory slots and potion effects are read back. Each test starts from PluginTest's reset, so
 * kit choices and files from one test never reach another. Cooldowns are pinned at their exact
 * tick boundary by checking one tick before expiry and then at expiry.
 */
package me.ElriRel.Sharp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import me.ElriRel.Sharp.kits.Prick;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class KitsTest extends PluginTest {
	/**
	 * Colour codes as strings, so expected messages can be built by plain concatenation.
	 */
	private static final String GREEN = ChatColor.GREEN.toString(), RED = ChatColor.RED.toString(),
			RESET = ChatColor.RESET.toString();

	@Test
	public void kitsAreListedGreenWhenThePlayerMayUseThem() {
		// The test expects the mixed-case node SharpKits.Kit.Bunny to count for Bunny just like a
		// lower-case one.
		Player ann = join("Ann", "sharpkits.kit.prick", "SharpKits.Kit.Bunny");
		server.dispatchCommand(ann, "kits");
		// The kit list is the third of the four messages the command sends.
		assertEquals(4, ann.messages.size());
		// Kits come in a fixed order, each green if usable and red if not; PvP and Archer are
		// green with no kit permission granted.
		assertEquals(GREEN + "PvP" + RESET + ", " + GREEN + "Archer" + RESET + ", " + RED + "Shark" + RESET + ", "
				+ GREEN + "Prick" + RESET + ", " + RED + "Herobrine" + RESET + ", " + RED + "Pyro" + RESET + ", " + RED
				+ "Cookiemonster" + RESET + ", " + RED + "Switch" + RESET + ", " + GREEN + "Bunny" + RESET,
				ann.messages.get(2));
	}

	@Test
	public void kitCommandsGiveOneKitPerLifeAndOnlyOwnedKits() {
		// Ann has no kit permissions, yet archer is given, so that kit needs none.
		Player ann = join("Ann");
		server.dispatchCommand(ann, "archer");
		PlayerInventory pi = ann.getInventory();
		assertEquals(Material.IRON_SWORD, pi.getItem(0).getType());
		assertEquals(Material.BOW, pi.getItem(1).getType());
		// Slot 20 holds one arrow, and every other slot from 2 to 35 must be soup, which the loop
		// below checks.
		assertEquals(Material.ARROW, pi.getItem(20).getType());
		assertEquals(1, pi.getItem(20).getAmount());
		for (int i = 2; i < 36; i++) {
			assertEquals(i == 20 ? Material.ARROW : Material.MUSHROOM_SOUP, pi.getItem(i).getType());
		}
		assertEquals(Material.IRON_HELMET, pi.getHelmet().getType());
		assertEquals(Material.LEATHER_CHESTPLATE, pi.getChestplate().getType());
		assertEquals(Material.IRON_BOOTS, pi.getBoots().getType());
		assertEquals(ChatColor.GRAY + "You have chosen the " + RED + "Archer " + ChatColor.GRAY + "kit.", last(ann));

		// A second kit in the same life is refused, and the bow in slot 1 shows Archer's items
		// stayed.
		server.dispatchCommand(ann, "pvp");
		assertEquals(RED + "You will be able to change your kit after you die.", last(ann));
		assertEquals(Material.BOW, pi.getItem(1).getType());

		Player bob = join("Bob");
		server.dispatchCommand(bob, "prick");
		// Only the start of the refusal is fixed, so any text after it is allowed.
		assertTrue(last(bob).startsWith(RED + "You do not own this kit."));
		// A refused kit gives nothing, so slot 0 stays empty.
		assertEquals(null, bob.getInventory().getItem(0));
		Player cat = join("Cat", "sharpkits.kit.prick");
		server.dispatchCommand(cat, "prick");
		assertEquals(Material.CACTUS, cat.getInventory().getItem(0).getType());
	}

	@Test
	public void sharkBuffsInWaterOnlyWhenTheKitWasGiven() {
		// Water is placed before anyone moves onto that spot.
		at(3, 3).getBlock().setType(Material.STATIONARY_WATER);
		Player ned = join("Ned");
		server.dispatchCommand(ned, "shark");
		// Shark's refusal uses different wording from Prick's "You do not own this kit."
		assertEquals(RED + "You don't have the kit 'Shark'", last(ned));
		// Moving into water without the kit given must add no effects, so holding the permission
		// alone buffs nothing.
		call(new PlayerMoveEvent(ned, at(3, 3)));
		assertTrue(ned.getActivePotionEffects().isEmpty());

		Player sam = join("Sam", "sharpkits.kit.shark");
		server.dispatchCommand(sam, "shark");
		assertTrue(last(sam).contains("Shark"));
		// Dry ground gives nothing even after the kit was chosen.
		call(new PlayerMoveEvent(sam, at(1, 1)));
		assertTrue(sam.getActivePotionEffects().isEmpty());
		call(new PlayerMoveEvent(sam, at(3, 3)));
		assertTrue(sam.hasPotionEffect(PotionEffectType.REGENERATION));
		assertTrue(sam.hasPotionEffect(PotionEffectType.SPEED));
	}

	@Test
	public void prickPoisonsWhatItHits() {
		Player pat = join("Pat", "sharpkits.kit.prick");
		Player vic = join("Vic");
		// A hit before the kit is chosen must not poison.
		call(new EntityDamageByEntityEvent(pat, vic));
		assertFalse(vic.hasPotionEffect(PotionEffectType.POISON));
		server.dispatchCommand(pat, "prick");
		call(new EntityDamageByEntityEvent(pat, vic));
		assertTrue(vic.hasPotionEffect(PotionEffectType.POISON));
		// Hitting a dropped item rather than a player has no assertion, so the test passes only if
		// onDamage returns without throwing.
		new Prick().onDamage(new EntityDamageByEntityEvent(pat, new Item(new ItemStack(Material.CACTUS))));
	}

	@Test
	public void herobrineTorchVanishesWithACooldownAndHitsReveal() {
		Player hal = join("Hal", "sharpkits.kit.herobrine");
		Player vic = join("Vic");
		// A torch alone does not hide a player who was never given the kit.
		vic.getInventory().setItem(0, new ItemStack(Material.TORCH));
		click(vic, Action.RIGHT_CLICK_AIR);
		assertFalse(vic.hasPotionEffect(PotionEffectType.INVISIBILITY));
		server.dispatchCommand(hal, "herobrine");
		assertTrue(last(hal).contains("Herobrine"));
		assertEquals(ChatColor.DARK_PURPLE + "It's your choice to wear it or not. (It's safe!)",
				hal.getInventory().getChestplate().getItemMeta().getLore().get(0));
		// The test expects the Herobrine torch in hotbar slot 8.
		hal.getInventory().setHeldItemSlot(8);
		click(hal, Action.RIGHT_CLICK_AIR);
		assertTrue(hal.hasPotionEffect(PotionEffectType.INVISIBILITY));
		// Hitting someone ends the invisibility and warns the hitter.
		call(new EntityDamageByEntityEvent(hal, vic));
		assertFalse(hal.hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertEquals(ChatColor.DARK_GREEN + "You've been noticed, fight or run!!", last(hal));

		// A left-click also uses the torch, so it too meets the cooldown.
		click(hal, Action.LEFT_CLICK_AIR);
		assertEquals(RED + "You are still on cooldown!", last(hal));
		assertFalse(hal.hasPotionEffect(PotionEffectType.INVISIBILITY));
		// The cooldown is 1200 ticks: the use after 1199 fails and the use after one more tick
		// works.
		ticks(1199);
		click(hal, Action.RIGHT_CLICK_BLOCK);
		assertFalse(hal.hasPotionEffect(PotionEffectType.INVISIBILITY));
		ticks(1);
		click(hal, Action.RIGHT_CLICK_BLOCK);
		assertTrue(hal.hasPotionEffect(PotionEffectType.INVISIBILITY));
		// Damage of any kind, not only a hit from a player, also reveals.
		call(new EntityDamageEvent(hal));
		assertFalse(hal.hasPotionEffect(PotionEffectType.INVISIBILITY));
	}

	@Test
	public void cookieGivesStrengthOnceWhileItLasts() {
		Player cam = join("Cam", "sharpkits.kit.cookiemonster");
		server.dispatchCommand(cam, "cookiemonster");
		// Eating one cookie from slot 8 gives Strength and leaves 24, so the kit held 25.
		cam.getInventory().setHeldItemSlot(8);
		click(cam, Action.RIGHT_CLICK_AIR);
		assertTrue(cam.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE));
		assertEquals(24, cam.getItemInHand().getAmount());
		// While Strength lasts, a second click eats nothing.
		click(cam, Action.RIGHT_CLICK_AIR);
		assertEquals(24, cam.getItemInHand().getAmount());
		// Strength from one cookie lasts no more than 60 ticks.
		ticks(60);
		assertFalse(cam.hasPotionEffect(PotionEffectType.INCREASE_DAMAGE));
		// Once it ends, even a left click eats another cookie.
		click(cam, Action.LEFT_CLICK_AIR);
		assertEquals(23, cam.getItemInHand().getAmount());
	}

	@Test
	public void switchSnowballSwapsPlacesWithACooldown() {
		Player sid = join("Sid", "sharpkits.kit.switch");
		Player tom = join("Tom");
		server.dispatchCommand(sid, "switch");
		sid.teleport(at(1, 1));
		tom.teleport(at(9, 9));
		// A snowball from Sid hitting Tom swaps their places, so the x values of 1 and 9 trade
		// over.
		call(new EntityDamageByEntityEvent(new Snowball(sid), tom));
		assertEquals(9, sid.getLocation().getX(), 0);
		assertEquals(1, tom.getLocation().getX(), 0);
		assertEquals(RED + "You have been switched by a switcher!", last(tom));

		// A second hit right away leaves Tom where he is and warns the thrower instead.
		call(new EntityDamageByEntityEvent(new Snowball(sid), tom));
		assertEquals(1, tom.getLocation().getX(), 0);
		assertEquals(RED + "You are on cooldown!", last(sid));
		assertEquals(11, sid.getInventory().getItem(1).getAmount());
		// The cooldown ends exactly 100 ticks after the swap: there is no notice at 99 and there
		// is one at 100.
		ticks(99);
		assertFalse(sid.messages.contains(RED + "Your now off cooldown!"));
		ticks(1);
		assertTrue(sid.messages.contains(RED + "Your now off cooldown!"));
	}

	@Test
	public void bunnyCarrotInTheAirGivesJumpAndSpeed() {
		Player bo = join("Bo", "sharpkits.kit.bunny");
		server.dispatchCommand(bo, "bunny");
		assertTrue(last(bo).contains("Bunny"));
		bo.getInventory().setHeldItemSlot(8);
		// A right-click on a block with the carrot gives nothing, and only a click in the air
		// gives jump and speed.
		click(bo, Action.RIGHT_CLICK_BLOCK);
		assertFalse(bo.hasPotionEffect(PotionEffectType.JUMP));
		click(bo, Action.RIGHT_CLICK_AIR);
		assertTrue(bo.hasPotionEffect(PotionEffectType.JUMP));
		assertTrue(bo.hasPotionEffect(PotionEffectType.SPEED));
	}
}
