package com.aspose.email.system.threading;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Exclusive locks on objects that, unlike synchronized blocks, may be taken with a time-out and
 * released in another method.
 */
public final class Monitor {
    /**
     * Keyed by equals and hashCode, so equal objects share one lock. An entry goes away once its
     * key is no longer strongly reachable.
     */
    private static final Map<Object, ReentrantLock> locks = new WeakHashMap<Object, ReentrantLock>();

    private Monitor() {
    }

    private static ReentrantLock lockOf(Object obj) {
        if (obj == null) {
            throw new ArgumentNullException("obj");
        }
        // Lookup and creation happen under one lock, so two threads never get different locks for
        // the same object.
        synchronized (locks) {
            ReentrantLock lock = locks.get(obj);
            if (lock == null) {
                lock = new ReentrantLock();
                locks.put(obj, lock);
            }
            return lock;
        }
    }

    public static void enter(Object obj) {
        lockOf(obj).lock();
    }

    /**
     * Tries to take the lock on an object within a time.
     *
     * @param obj               the object
     * @param millisecondsTimeout the time to wait; -1 waits without limit
     * @return true when the lock was taken
     */
    public static boolean tryEnter(Object obj, int millisecondsTimeout) {
        ReentrantLock lock = lockOf(obj);
        // Any negative time, not only -1, waits without limit.
        if (millisecondsTimeout < 0) {
            lock.lock();
            return true;
        }
        try {
            return lock.tryLock(millisecondsTimeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller and reports the lock as not taken.
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public static boolean tryEnter(Object obj) {
        return lockOf(obj).tryLock();
    }

    /**
     * Releases the lock on an object. Releasing a lock that the thread does not hold is ignored
     * when it was never taken, and an error otherwise.
     *
     * @param obj the object
     */
    public static void exit(Object obj) {
        ReentrantLock lock = lockOf(obj);
        // Throws unless this thread holds the lock. The lock is reentrant, so each enter needs its
        // own exit.
        if (!lock.isHeldByCurrentThread()) {
            throw new InvalidOperationException("Object synchronization method was called from an unsynchronized block of code.");
        }
        lock.unlock();
    }
}
