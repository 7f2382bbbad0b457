// Stand-in for the Bukkit 1.8.8 server API (see README): not the Minecraft server.
package org.bukkit.inventory;

/** What a player has open. */
public class InventoryView {
	private final Inventory top;

	public InventoryView(Inventory top) {
		this.top = top;
	}

	public Inventory getTopInventory() {
		return top;
	}
}
