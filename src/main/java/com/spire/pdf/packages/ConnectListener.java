package com.spire.pdf.packages;

public class ConnectListener extends ReadCallback
{

	public ConnectListener(AuthManager outer)
	{
		super();
		this.outer = outer;
	}

	@Override
	public void execute(AsyncResult ar)
	{
		if (ar.hasError())
		{
			AuthManager.fail(outer, ar.getException());
			return;
		} else
		{
			AuthManager.setConnecting(outer, true);
			AuthManager.startConnect(outer, new ConnectListenerInner(this));
			return;
		}
	}

	public final AuthManager outer;
}
