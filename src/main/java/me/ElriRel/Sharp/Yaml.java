package me.ElriRel.Sharp;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file at a path relative to the server's folder, read if it exists; save() writes it back.
 */
public class Yaml {
	private File file;
	private YamlConfiguration config;

	public Yaml(String path) {
		file = new File(path);
		config = YamlConfiguration.loadConfiguration(file);
	}

	/**
	 * Returns 0 for a missing key.
	 */
	public int getInteger(String key) {
		return config.getInt(key);
	}

	public void increment(String key) {
		increment(key, 1);
	}

	/**
	 * Changes only the in-memory values; nothing reaches disk until save(). A missing key counts
	 * as 0, so the first increment stores the amount itself.
	 */
	public void increment(String key, int amount) {
		set(key, getInteger(key) + amount);
	}

	public void set(String key, Object value) {
		config.set(key, value);
	}

	/**
	 * Writes the file, creating its folders.
	 */
	public void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
