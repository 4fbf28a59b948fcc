/*
 * Folder request that, when run, executes either a SelectFolderCommand or an ImapSelectCommand,
 * depending on the flag given at construction.
 */
package com.aspose.email;

class FolderSelectCommand2 extends ImapFolderRequest
{
	/**
	 * True picks SelectFolderCommand, which also sets the context state and clears its folder
	 * info; false picks ImapSelectCommand.
	 */
	private boolean useExamineMode;

	/** Create instance of FolderSelectCommand2.
	*/
	public FolderSelectCommand2(IConnection connection, boolean examineMode)
	{
		super(MessageDecoder.decode(new byte[] { }), connection);
		this.useExamineMode = examineMode;
	}

	public FolderSelectCommand2(EmailClient client, boolean examineMode)
	{
		super(MessageDecoder.decode(new byte[] { }), client);
		this.useExamineMode = examineMode;
	}

	/** Do the operation.
	*/
	@Override
	void run()
	{
		(useExamineMode ? new SelectFolderCommand(this) : new ImapSelectCommand(this)).execute();
	}
}
