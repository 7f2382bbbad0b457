// Stand-in for the Bukkit 1.8.8 server API (see README): not the Minecraft server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private double health = 20;
	private Player killer;

	/** Refused, as by the host, while an effect of the same type still runs. */
	public boolean addPotionEffect(PotionEffect effect) {
		if (effects.containsKey(effect.getType())) {
			return false;
		}
		effects.put(effect.getType(), effect);
		return true;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	/** Each effect loses one tick and ends when none are left. */
	public void tickEffects() {
		for (PotionEffect effect : getActivePotionEffects()) {
			if (effect.getDuration() <= 1) {
				effects.remove(effect.getType());
			} else {
				effects.put(effect.getType(), new PotionEffect(effect.getType(), effect.getDuration() - 1, effect.getAmplifier()));
			}
		}
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Bukkit throws for health below 0 or above the maximum; this stub stores any value.
		this.health = health;
	}

	public double getMaxHealth() {
		return 20;
	}

	public Player getKiller() {
		return killer;
	}

	/** Set by the host when a player deals the killing blow. */
	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
