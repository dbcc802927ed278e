// Stand-in for the Paper API.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

import standin.Console;

public abstract class BukkitRunnable implements Runnable {
    /** Runs after delay ticks, then every period ticks until cancel. */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        Console.tasks.put(this, new long[] {Console.now + delay, period});
    }

    public void cancel() {
        Console.tasks.remove(this);
    }
}
