package com.aspose.email;

/**
 * Signals to the worker threads holding its token that they should stop.
 */
final class CancellationSource {
	/**
	 * Volatile, so a cancel on one thread is seen by workers on other threads without a lock.
	 */
	private volatile boolean canceled;

	private final CancellationToken token = new CancellationToken(this);

	/**
	 * Gets the token given to the workers.
	 */
	public CancellationToken getToken() {
		return token;
	}

	/**
	 * Asks the workers to stop.
	 */
	public void cancel() {
		// One-way: nothing sets the flag back to false.
		canceled = true;
	}

	final boolean isCancellationRequested() {
		return canceled;
	}

	/**
	 * Gets a value indicating whether the workers were asked to stop.
	 */
	final boolean isCancelRequested() {
		return isCancellationRequested();
	}
}
