package com.aspose.email;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;

/**
 <p>The result of an asynchronous operation that completes once: it keeps the value it ends with,
 and calls the completion callback when it ends.</p>
*/
class AsyncResultBase implements IAsyncResult
{
	AsyncResultBase()
	{
		this(null, null);
	}

	AsyncResultBase(Object asyncState, AsyncCallback callback)
	{
		this.asyncState = asyncState;
		this.callback = callback;
	}

	final Object getValue()
	{
		return this.value;
	}

	final void setValue(Object value)
	{
		this.value = value;
	}

	/**
	 <p>Ends the operation with the given value and calls the callback; later calls do nothing.</p>
	*/
	void complete(Object value)
	{
		// The check and the set happen under the monitor, so only the first complete call stores
		// its value. notifyAll wakes threads waiting on this object.
		synchronized (this)
		{
			if (this.completed)
			{
				return;
			}
			this.value = value;
			this.completed = true;
			this.notifyAll();
		}
		// The callback runs outside the monitor, on the completing thread, at most once.
		if (this.callback != null)
		{
			this.callback.invoke(this);
		}
	}

	public Object getAsyncState()
	{
		return this.asyncState;
	}

	public boolean getCompletedSynchronously()
	{
		return false;
	}

	public boolean isCompleted()
	{
		return this.completed;
	}

	private final Object asyncState;
	private final AsyncCallback callback;
	private Object value;
	/**
	 * This is volatile so that isCompleted sees the end without taking the monitor.
	 */
	private volatile boolean completed;
}
