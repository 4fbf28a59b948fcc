package com.aspose.email;

/**
 * A worker thread of a connection (the reader or writer of its request queue, or a task queue).
 * Its status follows the .NET task status: 0 created, 3 running, 5 ran to completion,
 * 6 canceled, 7 faulted.
 */
final class AsyncWorker {
	private static final int CREATED = 0;
	private static final int RUNNING = 3;
	private static final int RAN_TO_COMPLETION = 5;
	private static final int CANCELED = 6;
	private static final int FAULTED = 7;

	private final Thread thread;

	private final CancellationToken token;

	private volatile int status = CREATED;

	/**
	 * Initializes a worker that runs the given action.
	 */
	public AsyncWorker(final ImapAction action) {
		this.token = null;
		this.thread = new Thread(new Runnable() {
			@Override
			public void run() {
				execute(action, null, null);
			}
		});
		// As a daemon, this thread does not keep the JVM alive.
		this.thread.setDaemon(true);
	}

	/**
	 * Initializes a worker that calls the callback with the given state.
	 *
	 * @param callback the work
	 * @param state the value the callback is given (the token, for the request queues)
	 * @param token the token that asks the worker to stop
	 * @param options 2: a background thread, which does not keep the process alive
	 */
	public AsyncWorker(final Callback<Object> callback, final Object state, CancellationToken token, int options) {
		this.token = token;
		this.thread = new Thread(new Runnable() {
			@Override
			public void run() {
				execute(null, callback, state);
			}
		});
		// Only bit 2 of options decides this. Options 2 or 3 give a daemon thread; 0 or 1 give a
		// foreground thread.
		this.thread.setDaemon((options & 2) != 0);
	}

	private void execute(ImapAction action, Callback<Object> callback, Object state) {
		status = RUNNING;
		try {
			if (action != null) {
				action.run();
			} else {
				callback.handle(state);
			}

			// Cancellation is reported only when the work returns normally. A run that throws is
			// FAULTED even if cancellation was requested.
			status = (token != null && token.isCancellationRequested()) ? CANCELED : RAN_TO_COMPLETION;
		} catch (RuntimeException e) {
			status = FAULTED;
			// Only a RuntimeException sets FAULTED. The exception is rethrown so it still ends the
			// thread.
			throw e;
		}
	}

	/**
	 * Gets the status of the worker (3 while it runs).
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * Starts the worker thread.
	 */
	public void start() {
		// The name is set before start and uses the thread id, e.g. "email-worker-42".
		thread.setName("email-worker-" + thread.getId());
		thread.start();
	}

	/**
	 * Waits until the worker thread ends.
	 */
	public void join() {
		// A thread that joined itself would wait forever.
		if (Thread.currentThread() == thread) {
			return;
		}

		try {
			thread.join();
		} catch (InterruptedException e) {
			// The interrupt status is restored, so the caller returns early and can still see the
			// interrupt.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Ends the worker: its thread is interrupted, so that a wait in it returns.
	 */
	public void dispose() {
		// The worker never interrupts its own thread, and a thread that has ended is left alone.
		if (thread.isAlive() && Thread.currentThread() != thread) {
			thread.interrupt();
		}
	}
}
