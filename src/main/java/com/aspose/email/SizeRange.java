package com.aspose.email;

/**
 * Represents the range of sizes (in kilobytes) an Inbox rule's condition matches messages within.
 */
public class SizeRange
{
	/**
	 * Both bounds start at 0; nothing here checks that the minimum is at most the maximum.
	 */
	private int minimumSize;
	private int maximumSize;

	/**
	 * Initializes a new instance of the SizeRange class.
	 */
	public SizeRange()
	{
	}

	/**
	 * Gets the minimum size.
	 */
	public final int getMinimumSize()
	{
		return minimumSize;
	}

	/**
	 * Sets the minimum size.
	 */
	public final void setMinimumSize(int value)
	{
		minimumSize = value;
	}

	/**
	 * Gets the maximum size.
	 */
	public final int getMaximumSize()
	{
		return maximumSize;
	}

	/**
	 * Sets the maximum size.
	 */
	public final void setMaximumSize(int value)
	{
		maximumSize = value;
	}
}
