/*
 * Continuation that runs when an earlier async step completes. It starts the connection once, then
 * issues the pending write of buffer and hands completion to SecureStreamWriteCallback.
 */
package com.spire.pdf.packages;

public class RequestWriteListener extends ReadCallback
{
	public final int length;

	public final byte[] buffer;

	public final AsyncResult result;

	public final SecureStream owner;

	public RequestWriteListener(SecureStream owner, 
			AsyncResult result, 
			int length, 
			byte[] buffer) 
	{
		this.owner = owner;
		this.result = result;
		this.length = length;
		this.buffer = buffer;
	}

	@Override
	public void execute(AsyncResult result) 
	{
		// A failure in the earlier step goes straight to the outer result, and no write is
		// attempted.
		if (result.hasError())
		{
			this.result.failWith(result.hasValue(), result.getException());
			
			return;
		}
		
		// Any connection state other than 0 or 100 ends the request without writing.
		if (SecureStream.getConnection(owner).context.state != 0
				&& SecureStream.getConnection(owner).context.state != 100)
		{
			this.result.finishWith(result.hasValue());
			
			return;
		}
		
		if (!SecureStream.isStarted(owner))
		{
			SecureStream.setStarted(owner, true);
			
			ConnectionStarter.start(SecureStream.getConnection(owner));
		}
		
		// A zero length marks the stream completed without issuing a write.
		if (length == 0)
		{
			SecureStream.setCompleted(owner, true);
			
			this.result.finishWith(result.hasValue());
			
			return;
		}
		
		SecureStream.getConnection(owner)
		.beginWrite(SecureStream.getMode(owner), 
				buffer, 0, length, new SecureStreamWriteCallback(this), null);
	}
}
