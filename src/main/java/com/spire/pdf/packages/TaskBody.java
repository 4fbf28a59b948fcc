package com.spire.pdf.packages;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One asynchronous call of a delegate, and its result. {@link #run()} is the call itself;
 * {@link #start()} runs it on a pool thread, then completes the result, which invokes the
 * completion callback. {@link #await()} waits for the call and rethrows what it threw.
 */
public abstract class TaskBody extends AsyncResult {
    /**
     * Daemon threads, so calls still running do not keep the JVM alive. The cached pool reuses
     * idle threads and makes new ones as needed.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TaskBody");
        thread.setDaemon(true);
        return thread;
    });

    private final BaseTask owner;

    public TaskBody(BaseTask owner, AsyncCallback2 callback, Object state) {
        super(callback, state);
        this.owner = owner;
    }

    /**
     * The call itself.
     */
    public abstract void run();

    /**
     * @return the delegate this call belongs to.
     */
    public BaseTask getOwner() {
        return this.owner;
    }

    /**
     * Runs the call on a pool thread.
     *
     * @return this call, to be ended with {@link #await()}.
     */
    public TaskBody start() {
        POOL.execute(this::perform);
        return this;
    }

    /**
     * Any exception from run is stored rather than thrown on the pool thread, so await can rethrow
     * it on the caller's thread. A RuntimeException is wrapped first.
     */
    private void perform() {
        try {
            run();
        } catch (com.spire.ms.System.Exception ex) {
            failWith(false, ex);
            return;
        } catch (RuntimeException ex) {
            failWith(false, new com.spire.ms.System.Exception(ex));
            return;
        }
        finishWith(false);
    }

    /**
     * Waits until the call has completed and rethrows what it threw.
     */
    public void await() {
        // Blocks until perform has completed the result, whether it ended normally or with an
        // error.
        awaitCompletion();
        if (hasError()) {
            throw getException();
        }
    }
}
