/*
 * Runs performAt asynchronously: postAt wraps the call and its arguments in a TaskBody that goes
 * to TaskRunner.beginInvoke, and complete takes the returned AsyncResult and passes it to
 * endInvoke.
 */
package com.spire.pdf.packages;

public abstract class DeferredTaskBase extends BaseTask
{

	public abstract void performAt(int y, int x, Object user);

	public DeferredTaskBase()
	{
		super();
	}

	public final AsyncResult postAt(final int y, final int x, final Object user, AsyncCallback2 callback, Object state)
	{
		final DeferredTaskBase task = this;
		TaskBody token = new TaskBody(task, callback, state)
		{
			@Override
			public void run()
			{
				task.performAt(y, x, user);
			}

		};
		return TaskRunner.beginInvoke(token);
	}

	public final void complete(AsyncResult result)
	{
		TaskRunner.endInvoke(this, result);
	}
}
