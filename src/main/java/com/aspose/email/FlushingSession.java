/*
 * Single-result command that resets its owner's transport right after loading its result.
 */
package com.aspose.email;

class FlushingSession extends SingleResultCommand
{
	
	public FlushingSession(CompletableRequest request)
	{
		super(MessageDecoder.decode(new byte[]{}), request);
	}
	
	@Override
	public void loadResult()
	{
		super.loadResult();
		getOwner().resetTransport();
	}

}
