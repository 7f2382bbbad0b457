// Start of the stand-in for the Bukkit 1.8.8 server API (see README): not the Minecraft server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Loads and enables the plug-in jar given as the argument, then runs each line "NAME /command args"
 * from standard input as player NAME, joined on first mention; the clock moves one tick a line.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.console = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Bukkit.setServer(server);
		server.loadPlugin(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Main.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] parts = line.trim().split(" +", 2);
			if (parts.length == 2 && parts[1].startsWith("/")) {
				Player player = server.getPlayerExact(parts[0]);
				server.dispatchCommand(player == null ? server.join(parts[0]) : player, parts[1].substring(1));
			}
			server.tick();
		}
	}
}
