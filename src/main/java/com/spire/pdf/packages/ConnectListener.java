/*
 * First stage of a connect: on error it fails the owning PoolRequest; otherwise it marks the
 * request as connecting and starts the connect with a ConnectListenerInner linked back to this
 * listener.
 */
package com.spire.pdf.packages;

public class ConnectListener extends ReadCallback
{

	public ConnectListener(PoolRequest outer)
	{
		super();
		this.outer = outer;
	}

	@Override
	public void execute(AsyncResult ar)
	{
		if (ar.hasError())
		{
			PoolRequest.fail(outer, ar.getException());
			return;
		} else
		{
			PoolRequest.setConnecting(outer, true);
			// The inner listener reaches the request through this listener's outer field.
			PoolRequest.startConnect(outer, new ConnectListenerInner(this));
			return;
		}
	}

	public final PoolRequest outer;
}
