package com.spire.pdf.packages;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One asynchronous call of a delegate. {@link #run()} is the call itself; {@link #start()} runs it
 * on a pool thread, then marks the call complete, signals its handle and invokes the completion
 * callback with it. {@link #await()} waits for the call and rethrows what it threw.
 */
public abstract class TaskBody implements PdfFuture {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TaskBody");
        thread.setDaemon(true);
        return thread;
    });

    private final Object lock = new Object();
    private final BaseTask owner;
    private final AsyncCallback2 callback;
    private final Object state;
    private boolean completed;
    private PdfFutureImpl handle;
    private Throwable error;

    public TaskBody(BaseTask owner, AsyncCallback2 callback, Object state) {
        this.owner = owner;
        this.callback = callback;
        this.state = state;
    }

    /**
     * The call itself.
     */
    public abstract void run();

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

    private void perform() {
        try {
            run();
        } catch (Throwable ex) {
            this.error = ex;
        }
        synchronized (this.lock) {
            this.completed = true;
            if (this.handle != null) {
                this.handle.signal();
            }
        }
        if (this.callback != null) {
            this.callback.invoke(this);
        }
    }

    /**
     * Waits until the call has completed and rethrows what it threw.
     */
    public void await() {
        if (!isFixed()) {
            getMetadata().waitOneInfinite();
        }
        if (this.error instanceof RuntimeException) {
            throw (RuntimeException) this.error;
        }
        if (this.error instanceof Error) {
            throw (Error) this.error;
        }
        if (this.error != null) {
            throw new RuntimeException(this.error);
        }
    }

    @Override
    public boolean isFixed() {
        synchronized (this.lock) {
            return this.completed;
        }
    }

    @Override
    public boolean hasValue() {
        return false;
    }

    @Override
    public WaitHandle getMetadata() {
        synchronized (this.lock) {
            if (this.handle == null) {
                this.handle = new PdfFutureImpl(this.completed);
            }
            return this.handle;
        }
    }

    @Override
    public Object getValue() {
        return this.state;
    }
}
