// Stand-in for the Bukkit 1.8.8 server API (see README): not the Minecraft server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs tasks on the server's clock, which moves one tick per tick(). */
public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;

	private static class Task {
		final int id;
		final Runnable runnable;
		final long period;
		long next;

		Task(int id, Runnable runnable, long next, long period) {
			this.id = id;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, -1);
	}

	/** A delay below one tick runs on the next tick; a period of zero or less runs once. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		Task scheduled = new Task(tasks.size() + 1, task, currentTick + Math.max(1, delay), period);
		tasks.add(scheduled);
		return scheduled.id;
	}

	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.next <= currentTick) {
				// Bukkit repeats a period of zero every tick; this stub runs it once.
				if (task.period > 0) {
					task.next += task.period;
				} else {
					tasks.remove(task);
				}
				task.runnable.run();
			}
		}
	}
}
