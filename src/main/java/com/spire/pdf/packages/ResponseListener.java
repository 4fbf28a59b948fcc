/*
 * Handles the result of an asynchronous step for a PoolRequest and reports to a ResultCallback. An
 * error in the result fails the callback at once. Otherwise an error or result stored on the
 * request is delivered. If none is delivered and the request is not connecting, a new subscription
 * starts.
 */
package com.spire.pdf.packages;

public class ResponseListener extends ReadCallback
{

	public ResponseListener(PoolRequest outer, ResultCallback callback)
	{
		super();
		this.outer = outer;
		this.callback = callback;
	}

	@Override
	public void execute(AsyncResult ar)
	{
		boolean key = ar.hasValue();
		if (ar.hasError())
		{
			callback.fail(key, ar.getException());
			callback.finish();
			return;
		}
		// A stored result takes priority: it completes the callback when no error is stored and
		// fails it otherwise. A stored error alone also fails the callback.
		if (PoolRequest.hasPendingError(outer))
		{
			com.spire.ms.System.Exception error = PoolRequest.takeError(outer);
			if (PoolRequest.takeResult(outer) != null)
			{
				if (error == null)
					callback.complete(key, PoolRequest.takeResult(outer));
				else
					callback.fail(key, error);
				callback.finish();
				return;
			}
			if (error != null)
			{
				callback.fail(key, error);
				callback.finish();
				return;
			}
		}
		// Before subscribing, the request is marked busy and its retry count and timeout are
		// reset, so each new subscription starts from zero retries.
		if (!PoolRequest.isConnecting(outer))
		{
			PoolRequest.setBusy(outer, true);
			PoolRequest.setRetryCount(outer, 0);
			PoolRequest.setTimeout(outer, outer.getTimeout());
			PoolRequest.setHandle(outer, PoolRequest.getConnector(outer)
					.subscribe(outer, PoolRequest.getSocket(outer)));
		}
	}

	public final ResultCallback callback;

	public final PoolRequest outer;
}
