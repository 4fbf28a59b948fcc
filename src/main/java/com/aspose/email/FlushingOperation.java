/*
 * Completable request whose run step creates a FlushingSession for this request and executes it;
 * it can be built from a connection or a client.
 */
package com.aspose.email;

class FlushingOperation extends CompletableRequest
{
	/** Create instance of FlushingOperation.
	*/
	public FlushingOperation(IConnection connection)
	{
		super(MessageDecoder.decode(new byte[] { }), connection);
	}

	public FlushingOperation(EmailClient client)
	{
		super(MessageDecoder.decode(new byte[] { }), client);
	}

	/** Do the operation.
	*/
	@Override
	void run()
	{
		new FlushingSession(this).execute();
	}
}
