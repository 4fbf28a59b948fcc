package com.spire.pdf.packages;

public class SecureStreamWriteCallback extends AsyncCallback2
{
	public final SprkuBClosure2 closure;

	public SecureStreamWriteCallback(SprkuBClosure2 closure) 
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
			closure.result.failWith(false, e);
		}
	}
}
