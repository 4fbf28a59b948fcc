/*
 * Runs asynchronous operations on one shared pool of daemon threads and lets callers wait for
 * them. beginInvoke queues the operation's run and returns that same operation as the
 * IAsyncResult. endInvoke accepts only such a result, checks by reference that it was begun for
 * the given delegate, and then waits for it to complete.
 */
package com.aspose.email.internal.async;

import com.aspose.email.internal.threading.AsyncOperationResult;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Begins delegate calls on pooled daemon threads and ends them (BeginInvoke/EndInvoke).
 */
public final class AsyncInvoker {
    /**
     * Threads are made on demand and reused when idle; as daemons they do not keep the JVM alive.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "async-invoke");
        t.setDaemon(true);
        return t;
    });

    private AsyncInvoker() {
    }

    public static IAsyncResult beginInvoke(final AsyncOperationResult operation) {
        POOL.execute(operation::run);
        return operation;
    }

    /**
     * Waits for the call that beginInvoke started on the delegate and rethrows its error.
     */
    public static void endInvoke(Object delegate, IAsyncResult result) {
        if (!(result instanceof AsyncOperationResult)) {
            throw new ArgumentException("The IAsyncResult object was not returned by beginInvoke.");
        }
        AsyncOperationResult operation = (AsyncOperationResult) result;
        if (operation.getDelegate() != delegate) {
            throw new InvalidOperationException("The IAsyncResult object was returned for another delegate.");
        }
        operation.waitForCompletion();
    }
}
