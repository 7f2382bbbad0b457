// Stand-in for the Bukkit 1.8.8 server API (see README): not the Minecraft server.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.util.Vector;

/**
 * Teleport always succeeds in this stub; Bukkit returns false for a dead entity.
 */
public class Entity {
	private Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0);
	private Vector velocity = new Vector(0, 0, 0);
	private boolean dead;

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public void remove() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}
}
