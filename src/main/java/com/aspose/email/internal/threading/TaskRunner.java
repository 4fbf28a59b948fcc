package com.aspose.email.internal.threading;

/// <summary>
/// Starts task actions on the thread pool (.NET Task.Run / ThreadPool.QueueUserWorkItem).
/// </summary>
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void run(TaskAction action) {
        // run and queue do the same thing: the work is started and no handle or result comes back.
        queue(action, null);
    }

    public static void queue(TaskAction action) {
        queue(action, null);
    }

    public static void queue(final TaskAction action, final Object state) {
        ThreadPool.execute(new Runnable() {
            public void run() {
                // An exception thrown here ends the task on the pool thread, and nothing here
                // reports it to the caller.
                action.invoke(state);
            }
        });
    }
}
