/*
 * Completes a pending write: it stores endWrite's return value as the stream's completed flag and
 * settles the shared result.
 */
package com.spire.pdf.packages;

public class SecureStreamWriteCallback extends AsyncCallback2
{
	public final RequestWriteListener closure;

	public SecureStreamWriteCallback(RequestWriteListener closure) 
	{
		this.closure = closure;
	}

	@Override
	public void invoke(PdfFuture operation) 
	{
		try 
		{
			SecureStream.setCompleted(closure.owner, SecureStream.getConnection(closure.owner)
			.endWrite(SecureStream.getMode(closure.owner), false, (AsyncOperation) operation));
			
			closure.result.finishWith(false);
		} catch (com.spire.ms.System.Exception e) 
		{
			// Only com.spire.ms.System.Exception is caught here; any other exception from endWrite
			// propagates out of invoke.
			closure.result.failWith(false, e);
		}
	}
}
