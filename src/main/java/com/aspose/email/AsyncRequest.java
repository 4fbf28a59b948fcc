package com.aspose.email;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A request that a connection's send/receive worker runs in two halves: the writer thread sends
 * its command ({@link #sendCommand()}), then the reader thread hands it the response and
 * completes it. The workers of the protocols name the same steps differently, so a step may have
 * several names here.
 */
abstract class AsyncRequest extends Command {
	/**
	 * The lock belongs to this request instance. A thread that takes it more than once holds it
	 * until releaseLock has run the same number of times.
	 */
	private final ReentrantLock writeLock = new ReentrantLock();

	/**
	 * This is volatile because the writer thread sets it and the reader thread reads it.
	 */
	private volatile boolean sent;

	protected AsyncRequest(String name, IConnection connection) {
		super(name, connection);
	}

	protected AsyncRequest(String name, ManagedConnection connection) {
		super(name, connection);
	}

	protected AsyncRequest(String name, EmailClient client) {
		super(name, client);
	}

	protected AsyncRequest(String name, CompletableRequest parent) {
		super(name, parent);
	}

	/**
	 * Writes the command of the request to the connection.
	 */
	abstract void sendCommand();

	/**
	 * Writes the command and marks the request sent.
	 */
	public void write() {
		sendCommand();
		// The request is marked sent only after sendCommand returns. If sendCommand throws, the
		// request stays unsent.
		setSent(true);
	}

	public final boolean isSent() {
		return sent;
	}

	public final boolean isWritten() {
		return sent;
	}

	public void setSent(boolean value) {
		sent = value;
	}

	/**
	 * Marks the command written and waiting for its response.
	 */
	public final void setRunning(boolean value) {
		setSent(value);
	}

	/**
	 * Checks, before the command is written, that the request may still run: it throws when the
	 * request was canceled or its time has passed.
	 */
	public void prepare() {
		if (isCanceled()) {
			throw new OperationCanceledException();
		}

		if (isExpired()) {
			// The flag is set before the throw so that a later refreshState ends the request.
			setTimedOut(true);
			throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.",
					getOperationName(), getTimeoutText());
		}
	}

	public void checkTimeout() {
		prepare();
	}

	/**
	 * Brings the state of the request up to date: a request that has been canceled, has failed or
	 * has timed out while it waited is ended.
	 */
	public void refreshState() {
		// A request that has already completed is never finished a second time.
		if (!isCompleted() && (isCanceled() || isTimedOut() || getErrorInfo() != null)) {
			finish();
		}
	}

	public final void notifyStateChanged() {
		refreshState();
	}

	public final void updateStatus() {
		refreshState();
	}

	/**
	 * Takes the connection's write lock, so that the command is written whole.
	 */
	public final void acquireLock() {
		writeLock.lock();
	}

	public final void releaseLock() {
		// A thread that does not hold the lock can call this without effect. It gets no
		// IllegalMonitorStateException.
		if (writeLock.isHeldByCurrentThread()) {
			writeLock.unlock();
		}
	}

	public final void beginOperation() {
		acquireLock();
	}

	public final void endOperation() {
		releaseLock();
	}

	/**
	 * Waits until the response to the command has been read.
	 */
	public void awaitResponse() {
		waitForCompletion();
	}

	/**
	 * Ends the request: the response has been handled.
	 */
	public void signal() {
		finish();
	}
}
