// Stand-in for the Bukkit 1.8.8 server API (see README): not the Minecraft server.
package org.bukkit;

/** The materials the plug-in uses, with their 1.8 item ids and stack sizes. */
public enum Material {
	AIR(0, 0), WATER(8, 64), STATIONARY_WATER(9, 64), TORCH(50, 64), CHEST(54, 64), CACTUS(81, 64),
	NETHERRACK(87, 64), BOW(261, 1), ARROW(262, 64), IRON_SWORD(267, 1), DIAMOND_SWORD(276, 1), BOWL(281, 64),
	MUSHROOM_SOUP(282, 1), LEATHER_HELMET(298, 1), LEATHER_CHESTPLATE(299, 1), LEATHER_LEGGINGS(300, 1),
	IRON_HELMET(306, 1), IRON_CHESTPLATE(307, 1), IRON_LEGGINGS(308, 1), IRON_BOOTS(309, 1),
	DIAMOND_BOOTS(313, 1), SNOW_BALL(332, 16), COOKIE(357, 64), CARROT_ITEM(391, 64);

	private final int id;
	private final int maxStack;

	Material(int id, int maxStack) {
		this.id = id;
		this.maxStack = maxStack;
	}

	public int getId() {
		return id;
	}

	public int getMaxStackSize() {
		return maxStack;
	}
}
