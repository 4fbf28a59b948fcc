package com.spire.pdf.packages;

/**
 * Begins and ends the asynchronous calls of delegates.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    /**
     * Runs the call on a pool thread.
     *
     * @return the call's result, to be passed to {@link #endInvoke}.
     */
    public static TaskBody beginInvoke(TaskBody call) {
        return call.start();
    }

    /**
     * Waits until the delegate's call has completed and rethrows what it threw.
     */
    public static void endInvoke(BaseTask delegate, PdfFuture result) {
        // Rejects a result begun for another delegate, or one not made by beginInvoke, before
        // waiting on it.
        if (!(result instanceof TaskBody) || ((TaskBody) result).getOwner() != delegate) {
            throw new IllegalArgumentException("the result was not returned by this delegate's begin call");
        }
        ((TaskBody) result).await();
    }
}
