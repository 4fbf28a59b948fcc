/*
 * Tracks when an asynchronous operation finishes. close marks it done only once, releases any wait
 * handle already handed out and invokes the callback. setError stores the exception and then
 * closes. Callers update the public counts directly, and hasValue compares completedCount with
 * targetCount.
 */
package com.spire.pdf.packages;

public class ConditionalResult implements PdfFuture
{
	private boolean closed;
	public Object state;
	public byte[] data;
	
	private Object lock = new Object();
	
	
	private PdfFutureImpl waitHandle;
	
	public com.spire.ms.System.Exception error;
	
	public int targetCount;
	public int completedCount;
	public int pendingCount; 
	
	public AsyncCallback2 callback;
	
	public void setError(com.spire.ms.System.Exception error) 
	{
		this.error = error;
		close();
	}
	
	@Override
	public Object getValue()
	{	
		return state;
	}

	@Override
	public WaitHandle getMetadata()
	{
		synchronized (lock)
		{
			if (waitHandle == null)
			{
				// Made lazily and given the current closed flag, since close releases only handles
				// that already exist.
				waitHandle = new PdfFutureImpl(closed);
			}			
		}
		return waitHandle;
	}

	@Override
	public boolean hasValue()
	{
		if (completedCount == targetCount)
			return true;
		else
			return false;
	}
	
	@Override
	public boolean isFixed()
	{
		synchronized (lock)
		{
			return closed;
		}
	}
	
	public void close()
	{
		synchronized (lock)
		{
			// Later calls return here, so the release and the callback happen at most once.
			if (closed)
			{
				return;
			}
			
			closed = true;
			if (waitHandle != null)
			{
				waitHandle.release();
			}
			
			if (callback != null)
			{
				callback.invoke(this, null, null);
			}
		}		
	}
	
	
	
}
