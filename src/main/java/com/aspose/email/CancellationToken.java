package com.aspose.email;

/**
 * Tells a worker thread that its {@link CancellationSource} has been canceled.
 */
final class CancellationToken extends WorkerState {
	private final CancellationSource source;

	CancellationToken(CancellationSource source) {
		this.source = source;
	}

	@Override
	public boolean isCancellationRequested() {
		// A token made without a source never reports a cancellation.
		return source != null && source.isCancellationRequested();
	}

	@Override
	public boolean isCancelled() {
		return isCancellationRequested();
	}

	/**
	 * Gets a value indicating whether the token has been signaled (its source canceled).
	 */
	public boolean isSignaled() {
		return isCancellationRequested();
	}

	/**
	 * Gets a value indicating whether the token can be canceled at all.
	 */
	public boolean canBeCanceled() {
		// False only for a token with no source, which can never be signaled.
		return source != null;
	}
}
