// Stand-in for the Bukkit 1.8.8 server API (see README): not the Minecraft server.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private final Map<Enchantment, Integer> enchantments = new HashMap<Enchantment, Integer>();
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** Refuses a level above the enchantment's maximum. */
	public void addEnchantment(Enchantment enchantment, int level) {
		// Only the upper bound is checked; Bukkit also refuses a level below the start and an item
		// the enchantment cannot go on.
		if (level > enchantment.getMaxLevel()) {
			throw new IllegalArgumentException("Enchantment level is either too low or too high (given " + level
					+ ", bounds are 1 to " + enchantment.getMaxLevel() + ")");
		}
		addUnsafeEnchantment(enchantment, level);
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	/** A copy of the stored meta, or a new one of the item's kind. */
	public ItemMeta getItemMeta() {
		if (meta != null) {
			return meta.clone();
		}
		return type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public boolean isSimilar(ItemStack other) {
		// Any meta makes two stacks dissimilar here; Bukkit compares the two metas instead.
		return other != null && type == other.type && enchantments.equals(other.enchantments)
				&& !hasItemMeta() && !other.hasItemMeta();
	}
}
