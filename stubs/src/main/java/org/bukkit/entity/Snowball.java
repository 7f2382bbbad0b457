// Stand-in for the Bukkit 1.8.8 server API (see README): not the Minecraft server.
package org.bukkit.entity;

public class Snowball extends Entity {
	private final LivingEntity shooter;

	public Snowball(LivingEntity shooter) {
		this.shooter = shooter;
		teleport(shooter.getLocation());
	}

	public LivingEntity getShooter() {
		return shooter;
	}
}
