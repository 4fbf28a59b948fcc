/*
 * Runs queued work on one shared cached pool that is created when the class loads. Every entry
 * point ends in pool.execute, so work runs asynchronously and queued items have no order between
 * them. The queue methods return true whenever execute doesn't throw.
 */
package com.aspose.email.internal.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/// <summary>
/// The pool of background (daemon) threads that queued work runs on (.NET System.Threading.ThreadPool).
/// </summary>
public final class ThreadPool {
    /**
     * A cached pool reuses idle threads and starts a new one when none is free, so the thread
     * count has no fixed bound.
     */
    private static final ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "email-pool");
            // Daemon threads don't keep the JVM running, so work still queued or running at exit
            // may be cut short.
            t.setDaemon(true);
            return t;
        }
    });

    private ThreadPool() {
    }

    public static boolean queueUserWorkItem(final WaitCallback callback, final Object state) {
        pool.execute(new Runnable() {
            public void run() {
                callback.invoke(state);
            }
        });
        return true;
    }

    public static boolean queueUserWorkItem(WaitCallback callback) {
        return queueUserWorkItem(callback, null);
    }

    public static boolean queue(WaitCallback callback) {
        return queueUserWorkItem(callback, null);
    }

    /// <summary>Runs any work on the pool.</summary>
    public static void execute(Runnable work) {
        pool.execute(work);
    }
}
