// Stand-in for the Bukkit 1.8.8 server API (see README): not the Minecraft server.
package org.bukkit.command;

import org.bukkit.ChatColor;

/** A command from plugin.yml, run by its executor. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name, usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; on false the sender gets the usage, on an exception the host's error line. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean handled;
		// Bukkit checks the command's permission first; this stub never does.
		try {
			handled = executor.onCommand(sender, this, label, args);
		} catch (RuntimeException e) {
			System.err.println("Unhandled exception executing command '" + label + "': " + e);
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			return false;
		}
		if (!handled) {
			for (String line : getUsage().replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return handled;
	}
}
