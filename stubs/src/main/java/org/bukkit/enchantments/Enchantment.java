// Stand-in for the Bukkit 1.8.8 server API (see README): not the Minecraft server.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL(4), PROTECTION_FIRE(4), THORNS(3), DAMAGE_ALL(5), FIRE_ASPECT(2), DURABILITY(3),
	ARROW_DAMAGE(5), ARROW_INFINITE(1);

	private final int maxLevel;

	Enchantment(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
