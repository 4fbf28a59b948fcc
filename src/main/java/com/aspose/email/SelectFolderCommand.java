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
		getState().setMode(1);
		getState().setFolderInfo((ImapFolderInfo) null);
	}
}
