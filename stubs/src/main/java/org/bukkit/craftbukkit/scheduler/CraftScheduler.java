// Stand-in for the host (a Spigot server): its scheduler; repeating tasks run on each tick.
package org.bukkit.craftbukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftScheduler implements BukkitScheduler {

    private static final class Task {
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long next;

        Task(Plugin plugin, Runnable runnable, long next, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int lastId;

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(plugin, task, currentTick + Math.max(delay, 0), Math.max(period, 1)));
        return ++lastId;
    }

    public void cancelTasks(Plugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    public int pendingTasks() {
        return tasks.size();
    }

    /** Runs one server tick: every task that is due runs once and is set to its next tick. */
    public void tick() {
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next <= currentTick) {
                task.next = currentTick + task.period;
                task.runnable.run();
            }
        }
        currentTick++;
    }
}
