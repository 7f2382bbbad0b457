// Stand-in for the Bukkit 1.8.8 server API (see README): not the Minecraft server.
package org.bukkit;

public enum Sound {
	BURP
}
