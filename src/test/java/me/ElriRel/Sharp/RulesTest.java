package me.ElriRel.Sharp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

/**
 * Checks the server-wide rules: soup healing, the soup chest, which drops are allowed, pickups,
 * hunger, weather and the recurring bug notice. Each test fires events by hand and reads back
 * cancellation flags, health, held items or chat.
 */
public class RulesTest extends PluginTest {

	@Test
	public void soupHealsBelowFullHealthAndLeavesABowl() {
		Player ann = join("Ann");
		server.dispatchCommand(ann, "pvp");
		// After /pvp, slot 1 holds soup, and the heal takes health from 10 to 17.
		ann.getInventory().setHeldItemSlot(1);
		ann.setHealth(10);
		click(ann, Action.RIGHT_CLICK_AIR);
		assertEquals(17, ann.getHealth(), 0);
		assertEquals(Material.BOWL, ann.getItemInHand().getType());
		ann.getInventory().setHeldItemSlot(2);
		// A second soup at 17 would reach 24 but is capped at the maximum of 20.
		click(ann, Action.RIGHT_CLICK_BLOCK);
		assertEquals(20, ann.getHealth(), 0);
		// At full health the soup is not used and stays in the hand.
		ann.getInventory().setHeldItemSlot(3);
		click(ann, Action.RIGHT_CLICK_AIR);
		assertEquals(Material.MUSHROOM_SOUP, ann.getItemInHand().getType());
	}

	@Test
	public void soupChestOpensTwentySevenSoups() {
		Player ann = join("Ann");
		Block chest = at(4, 4).getBlock();
		chest.setType(Material.CHEST);
		// No item is in hand, because the chest rule needs only the clicked block.
		PlayerInteractEvent open = new PlayerInteractEvent(ann, Action.RIGHT_CLICK_BLOCK, null, chest);
		call(open);
		assertTrue(open.isCancelled());
		Inventory soups = ann.getOpenInventory().getTopInventory();
		assertEquals(27, soups.getSize());
		for (ItemStack soup : soups.getContents()) {
			assertEquals(Material.MUSHROOM_SOUP, soup.getType());
		}
	}

	@Test
	public void onlySoupAndBowlsDropAndVanishAndNothingIsPickedUp() {
		Player ann = join("Ann");
		server.dispatchCommand(ann, "pvp");
		// A sword is refused and the player is told why.
		PlayerDropItemEvent sword = drop(ann, new ItemStack(Material.DIAMOND_SWORD));
		assertTrue(sword.isCancelled());
		assertEquals(ChatColor.GRAY + "You can't drop that.", last(ann));
		// A bowl may drop, but the dropped entity is removed at once.
		PlayerDropItemEvent bowl = drop(ann, new ItemStack(Material.BOWL));
		assertFalse(bowl.isCancelled());
		assertTrue(bowl.getItemDrop().isDead());

		ItemStack chest = new ItemStack(Material.CHEST);
		ItemMeta meta = chest.getItemMeta();
		meta.setDisplayName("Loot");
		chest.setItemMeta(meta);
		int before = ann.messages.size();
		// A named chest is refused silently, so the message count does not change.
		assertTrue(drop(ann, chest).isCancelled());
		assertEquals(before, ann.messages.size());

		// In admin mode even a sword drops, yet it still vanishes.
		Player sue = join("Sue", "sharpkits.admin");
		server.dispatchCommand(sue, "admin");
		PlayerDropItemEvent staff = drop(sue, new ItemStack(Material.DIAMOND_SWORD));
		assertFalse(staff.isCancelled());
		assertTrue(staff.getItemDrop().isDead());

		// Pickup is cancelled even for a player in admin mode.
		PlayerPickupItemEvent pickup = new PlayerPickupItemEvent(sue);
		call(pickup);
		assertTrue(pickup.isCancelled());
	}

	/**
	 * Wraps the stack in an item entity, fires the drop event and returns it so the caller can
	 * read the outcome.
	 */
	private PlayerDropItemEvent drop(Player p, ItemStack item) {
		PlayerDropItemEvent event = new PlayerDropItemEvent(p, new Item(item));
		call(event);
		return event;
	}

	@Test
	public void hungerAndWeatherNeverChange() {
		// A change to 14 is cancelled, and the event's food level comes back as 20.
		FoodLevelChangeEvent food = new FoodLevelChangeEvent(14);
		call(food);
		assertTrue(food.isCancelled());
		assertEquals(20, food.getFoodLevel());
		WeatherChangeEvent weather = new WeatherChangeEvent();
		call(weather);
		assertTrue(weather.isCancelled());
	}

	@Test
	public void bugBroadcastRunsAtStartAndEveryThousandTicks() {
		Player ann = join("Ann");
		String broadcast = ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "SharpKits " + ChatColor.GREEN
				+ "\u00bb Found a bug? - please tell a staff member immediately, abusing it will be a consequence.";
		// The notice goes out on the first tick after the plugin is enabled.
		ticks(1);
		assertEquals(broadcast, last(ann));
		// Nothing is sent for the next 999 ticks, and the second copy comes at tick 1001, one
		// period of 1000 after the first.
		ticks(999);
		assertEquals(1, ann.messages.size());
		ticks(1);
		assertEquals(2, ann.messages.size());
		assertEquals(broadcast, last(ann));
	}
}
