/*
 * Completes the base async result on the first signalDone or completeWith call, because the
 * counter starts at zero and completion fires when a decrement reaches -1.
 */
package com.aspose.email;

import java.util.concurrent.atomic.AtomicInteger;

class CountdownResult extends AsyncResultBase
{	
	final Object getResult()
	{
		return this.result;
	}
	
	final void signalDone()
	{
		this.tryComplete();
	}
	
	final void completeWith(Object result)
	{
		this.setValue(result);
		this.tryComplete();
	}
	
	private void tryComplete()
	{
		if (this.pendingCount.decrementAndGet() == -1)
		{
			super.complete(getValue());
		}
	}

	private Object result;
	private final AtomicInteger pendingCount = new AtomicInteger();
}
