/*
 * Builds Yaml objects for fixed files under plugins/Sharp: per-player data, stats and staff files
 * named after the player, plus shared bans and spawn files.
 */
package me.ElriRel.Sharp.utils;

import java.io.File;
import java.io.IOException;

import me.ElriRel.Sharp.Yaml;

import org.bukkit.entity.Player;

public class YamlUtils {

	/**
	 * Rejects names whose file would land outside base: base plugins/Sharp/stats/ with name Steve
	 * returns plugins/Sharp/stats/Steve.yml, while ../bans resolves outside the folder and throws
	 * IllegalArgumentException.
	 */
	private static String resolve(String base, String name) {
		File dir = new File(base);
		File file = new File(dir, name + ".yml");
		try {
			String dirPath = dir.getCanonicalPath() + File.separator;
			if (!file.getCanonicalPath().startsWith(dirPath)) {
				throw new IllegalArgumentException("Invalid player name: " + name);
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Invalid player name: " + name, e);
		}
		return base + name + ".yml";
	}

	/**
	 * The Player overloads join the player's name into the path directly, without going through
	 * resolve.
	 */
	public static Yaml getPlayerDataYaml(Player p) {
		return new Yaml("plugins/Sharp/data/players/" + p.getName() + ".yml");
	}
	
	public static Yaml getPlayerDataYaml(String name) {
		return new Yaml(resolve("plugins/Sharp/data/players/", name));
	}

	public static Yaml getPlayerStatsYaml(Player p) {
		return new Yaml("plugins/Sharp/stats/" + p.getName() + ".yml");
	}
	
	public static Yaml getPlayerStatsYaml(String name) {
		return new Yaml(resolve("plugins/Sharp/stats/", name));
	}
	
	public static Yaml getPlayerStaffInfo(Player p) {
		return new Yaml("plugins/Sharp/data/staff/" + p.getName() + ".yml");
	}
	
	public static Yaml getPlayerStaffInfo(String name) {
		return new Yaml(resolve("plugins/Sharp/data/staff/", name));
	}
	public static Yaml getBans() {
		return new Yaml("plugins/Sharp/data/bans.yml");
	}
	public static Yaml getSpawn() {
		return new Yaml("plugins/Sharp/data/spawn.yml");
	}
}
