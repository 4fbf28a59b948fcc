/*
 * Runs an IMAP fetch by handing this operation to ImapFetchCommand2 when the base class calls
 * executeCore.
 */
package com.aspose.email;

class ImapFetchOperation extends ImapOperationBase
{
	public ImapFetchOperation(IConnection connection)
	{
		super(MessageDecoder.decode(new byte[] {}), connection);
	}

	public ImapFetchOperation(EmailClient client)
	{
		super(MessageDecoder.decode(new byte[] {}), client);
	}

	@Override
	void executeCore()
	{
		new ImapFetchCommand2(this).execute();
	}
}
