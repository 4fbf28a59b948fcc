/*
 * IMAP command that, on configure, sets the shared context state to 1 and clears its folder info
 * after the base configuration.
 */
package com.aspose.email;

class SelectFolderCommand extends ImapCommand
{
	public SelectFolderCommand(CompletableRequest rq)
	{
		super(MessageDecoder.decode(new byte[] { }), rq);
	}

	@Override
	public void configure()
	{
		super.configure();
		getContext().setState(1);
		getContext().setFolderInfo((ImapFolderInfo) null);
	}
}
