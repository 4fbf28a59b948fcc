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
		AsyncInvokeCallback token = new AsyncInvokeCallback(task, callback, state)
		{
			@Override
			public void invoke()
			{
				task.performAt(y, x, user);
			}

		};
		return AsyncResultUtil.submit(token);
	}

	public final void complete(AsyncResult result)
	{
		AsyncResultUtil.complete(this, result);
	}
}
