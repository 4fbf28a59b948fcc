package com.aspose.email;

/**
 * The state a worker thread of a connection is given: it tells the thread when to stop.
 */
abstract class WorkerState {
	/**
	 * Gets a value indicating whether the worker has been asked to stop.
	 */
	public abstract boolean isCancellationRequested();

	/**
	 * Gets a value indicating whether the stop has taken effect.
	 */
	public abstract boolean isCancelled();
}
