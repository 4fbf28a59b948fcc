package com.spire.pdf.packages;

public class ConnectListenerInner extends ReadCallback
{

	@Override
	public void execute(AsyncResult ar)
	{
		if (ar.hasError())
		{
			AuthManager.fail(outer.outer, ar.getException());
			return;
		} else
		{
			if (AuthManager.getCallback(outer.outer) != null)
			{
				AuthManager.getCallback(outer.outer).put(ar.hasValue(),
						AuthManager.getResponseKey(outer.outer));
				AuthManager.getCallback(outer.outer).clear();
				AuthManager.setPendingCallback(outer.outer, null);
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
