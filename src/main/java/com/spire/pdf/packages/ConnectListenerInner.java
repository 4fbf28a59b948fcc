/*
 * Second stage of a connect, reaching the PoolRequest through the first-stage listener. On error
 * the request fails. On success any pending callback is completed with the response key, finished
 * and then cleared.
 */
package com.spire.pdf.packages;

public class ConnectListenerInner extends ReadCallback
{

	@Override
	public void execute(AsyncResult ar)
	{
		if (ar.hasError())
		{
			PoolRequest.fail(outer.outer, ar.getException());
			return;
		} else
		{
			if (PoolRequest.getCallback(outer.outer) != null)
			{
				PoolRequest.getCallback(outer.outer).complete(ar.hasValue(),
						PoolRequest.getResponseKey(outer.outer));
				PoolRequest.getCallback(outer.outer).finish();
				// Clearing the callback ensures that a later completion cannot complete or finish
				// it a second time; with no callback set, success does nothing.
				PoolRequest.setPendingCallback(outer.outer, null);
			}
			return;
		}
	}

	public final ConnectListener outer;

	public ConnectListenerInner(ConnectListener outer)
	{
		super();
		this.outer = outer;
	}
}
