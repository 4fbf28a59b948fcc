package com.spire.pdf.packages;

/**
 * Holds a depth value per thread.
 *
 */
public class FontDepth
{
	/**
	 * Depth of the current thread, 0 by default
	 */
	private static final ThreadLocal<Integer> depth = new ThreadLocal<Integer>() {
		@Override public Integer initialValue()
		{
			return 0;
		}
	};

	/**
	 * Gets the depth of the current thread
	 */
	public static int getDepth()
	{
		return depth.get();
	}

	/**
	 * Sets the depth of the current thread
	 */
	public static void setDepth(int value)
	{
		// The value persists on the thread until changed again, including across unrelated callers
		// on pooled threads.
		depth.set(value);
	}
}
