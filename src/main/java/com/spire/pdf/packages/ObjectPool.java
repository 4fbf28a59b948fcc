package com.spire.pdf.packages;

/**
 Hooks into the runtime's memory management. Disposed objects are handed
 to {@link #discard}, which tells the runtime they need no further clean-up
 (Java has no finalizer queue to take them off, so nothing is left to do);
 {@link #clearAll} asks the collector to reclaim unused memory after a large job.
*/
public final class ObjectPool {
	private ObjectPool() {
	}

	/** Marks an object as already cleaned up; no finalization is owed for it. */
	public static void discard(Object obj) {
	}

	/** Asks the runtime to collect unreachable objects now. */
	public static void clearAll() {
		// Only a request: the runtime may collect now, later or not at all.
		System.gc();
	}
}
