package com.aspose.email;

import com.aspose.email.system.exceptions.ThreadAbortException;

/**
 * Helpers for the current thread.
 */
final class ThreadUtils {
    private ThreadUtils() {
    }

    /**
     * Gets the identifier of the current thread, as the .NET managed thread id (an int).
     */
    static int getCurrentThreadId() {
        // Thread ids are long. The cast keeps the low 32 bits, so ids that differ by a multiple of
        // 2^32 give the same value.
        return (int) Thread.currentThread().getId();
    }

    /**
     * Gets the identifier of the current thread.
     */
    static int getThreadId() {
        return getCurrentThreadId();
    }

    /**
     * Suspends the current thread for the given number of milliseconds. An interrupt ends the
     * thread's work, as an aborted thread in .NET.
     */
    static void sleep(int milliseconds) {
        try {
            // Thread.sleep throws on a negative time, so a negative value is slept as 0.
            Thread.sleep(Math.max(0, milliseconds));
        } catch (InterruptedException e) {
            // The interrupt flag is set again before the abort is thrown, so code further up still
            // sees the interrupt.
            Thread.currentThread().interrupt();
            throw new ThreadAbortException();
        }
    }
}
