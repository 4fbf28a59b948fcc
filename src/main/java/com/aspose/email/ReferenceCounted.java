/*
 * Counts holders starting from one at creation; acquire adds one, and the release that brings the
 * count to zero calls onRelease.
 */
package com.aspose.email;

abstract class ReferenceCounted
{
	protected ReferenceCounted()
	{

	}
	public final void acquire()
	{
		refCount += 1;
	}

	protected void onRelease()
	{

	}

	public final void release()
	{
		refCount -= 1;
		if (refCount == 0)
		{
			onRelease();
		}
	}

	private long refCount = 1;
}
