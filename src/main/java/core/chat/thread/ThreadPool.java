package core.chat.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background work on a shared pool of threads.
 */
public class ThreadPool {
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    public static void go(Runnable runnable) {
        pool.execute(runnable);
    }
}
