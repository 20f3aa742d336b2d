// Stand-in for the Bukkit server API (stubs/): sync tasks, run when the host advances ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private int nextId = 1;
    private long currentTick;

    private static class Task {
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(Runnable runnable, long nextRun, long period) {
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }

    /** Runs the task once, delay ticks from now; returns its id. */
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return schedule(task, delay, 0);
    }

    /** Runs the task delay ticks from now and then every period ticks; returns its id. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        // A negative period repeats every tick here; Bukkit runs such a task only once.
        return schedule(task, delay, Math.max(1, period));
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /** Host side: one server tick, running the tasks that are due. */
    public void tick() {
        currentTick++;
        for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
            Task task = entry.getValue();
            if (tasks.get(entry.getKey()) != task || task.nextRun > currentTick) {
                continue;
            }
            if (task.period > 0) {
                task.nextRun = currentTick + task.period;
            } else {
                tasks.remove(entry.getKey());
            }
            task.runnable.run();
        }
    }

    /** Host side: drops every task, as a stopping server does. */
    public void cancelAllTasks() {
        tasks.clear();
    }

    private int schedule(Runnable task, long delay, long period) {
        int id = nextId++;
        tasks.put(id, new Task(task, currentTick + Math.max(1, delay), period));
        return id;
    }
}
