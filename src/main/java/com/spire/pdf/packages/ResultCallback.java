package com.spire.pdf.packages;

/**
 * The pending result of a request's begin call (its response, or its request stream): completed with
 * the value or failed with the error, whether that happened at once in the begin call, then handed to
 * the caller's callback by finish.
 */
public class ResultCallback extends AsyncResult
{
	private Object response;

	public ResultCallback(AsyncCallback2 callback, Object state)
	{
		super(callback, state);
	}

	public void complete(boolean synchronous, Object value)
	{
		// The value is stored before completion is signalled, so whoever sees completion finds it
		// set.
		this.response = value;
		setCompleted(synchronous);
	}

	public void fail(boolean synchronous, com.spire.ms.System.Exception error)
	{
		// A failure leaves the response null.
		completeWithError(synchronous, error);
	}

	/** Runs the caller's callback, once. */
	public void finish()
	{
		triggerCallback();
	}

	/** The response or request stream the call completed with. */
	public Object getResponse()
	{
		return response;
	}
}
