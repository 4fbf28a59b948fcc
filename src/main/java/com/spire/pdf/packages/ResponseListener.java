package com.spire.pdf.packages;

public class ResponseListener extends ReadCallback
{

	public ResponseListener(AuthManager outer, ResultCallback callback)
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
		if (AuthManager.hasPendingError(outer))
		{
			com.spire.ms.System.Exception error = AuthManager.takeError(outer);
			if (AuthManager.takeResult(outer) != null)
			{
				if (error == null)
					callback.complete(key, AuthManager.takeResult(outer));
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
		if (!AuthManager.isConnecting(outer))
		{
			AuthManager.setBusy(outer, true);
			AuthManager.setRetryCount(outer, 0);
			AuthManager.setTimeout(outer, outer.getTimeout());
			AuthManager.setHandle(outer, AuthManager.getConnector(outer)
					.connect(outer, AuthManager.getSocket(outer)));
		}
	}

	public final ResultCallback callback;

	public final AuthManager outer;
}
