// Stand-in of the server API's scheduler: tasks run one at a time, in order, on the server's own thread.
package org.bukkit.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final ExecutorService serverThread = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Server thread");
        thread.setDaemon(true);
        return thread;
    });

    public void runTask(JavaPlugin plugin, Runnable task) {
        serverThread.execute(task);
    }

    public <T> Future<T> callSyncMethod(JavaPlugin plugin, Callable<T> task) {
        return serverThread.submit(task);
    }
}
