package com.aspose.email.internal.streams;

/// <summary>
/// Runs a stream action at once: the Java output stream as a Stream, the work, then a flush (the
/// output stream stays open for its owner).
/// </summary>
public class ActionHelper {
    protected ActionHelper() {
    }

    /**
     * Runs the action on the calling thread before returning. invoke and run do the same.
     */
    public static void execute(StreamAction action) {
        action.run();
    }

    public static void invoke(StreamAction action) {
        execute(action);
    }

    public static void run(StreamAction action) {
        execute(action);
    }
}
