package com.aspose.email;

/**
 * Closes the selected mailbox (CLOSE): the server expunges its deleted messages and the connection
 * returns to the authenticated state with no folder selected.
 */
class ImapSelectCommand extends ImapCommand
{
	public ImapSelectCommand(CompletableRequest rq)
	{
		super(MessageDecoder.decode(new byte[] { }), rq);
	}

	@Override
	public void configure()
	{
		super.configure();
		// The state and the folder are cleared before the command is written, so the context shows
		// no selected folder whatever the server answers.
		getContext().setState(1);
		getContext().setFolderInfo((ImapFolderInfo) null);
	}
}
