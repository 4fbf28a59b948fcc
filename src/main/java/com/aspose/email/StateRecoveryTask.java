package com.aspose.email;

/**
 * Brings a broken IMAP connection back: connects and logs in again, and selects again the folder
 * that was selected.
 */
class StateRecoveryTask extends CompletableRequest
{
	public StateRecoveryTask(CompletableRequest parent)
	{
		super("RecoverState", parent);
	}

	@Override
	void run()
	{
		ImapClientContext context = (ImapClientContext) getConnection();
		// Taken before reconnecting so the same folder can be selected again afterwards.
		ImapFolderInfo selected = context.getFolderInfo();

		new ImapConnectCommand(this).execute();

		if (selected != null && selected.getName() != null)
		{
			// Reopened in the same read-only mode the context had before.
			new OpenFolderCommand(this, selected.getName(), context.isReadOnly()).execute();
		}
	}
}
