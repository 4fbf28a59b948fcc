package com.aspose.email.internal.streams;

import com.aspose.email.internal.ht.StreamCallback;

/**
 * Runs the actions that save into a caller's java.io.OutputStream: each action wraps the
 * output stream, writes through the wrapper, and flushes it.
 */
public final class ActionRunner {
    private ActionRunner() {
    }

    /**
     * Each overload runs its action at once on the caller's thread. The argument's static type
     * picks the overload.
     */
    public static void run(StreamAction action) {
        action.run();
    }

    public static void run(StreamWriteAction action) {
        action.run();
    }

    public static void run(OutputStreamAction action) {
        action.run();
    }

    public static void run(StreamCallback callback) {
        callback.run();
    }
}
