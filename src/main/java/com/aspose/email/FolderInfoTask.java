package com.aspose.email;

/**
 * Gets the information of an IMAP folder (its status, as SELECT answers it).
 */
class FolderInfoTask extends CompletableRequest
{
	private final String folderName;

	public FolderInfoTask(EmailClient client, String folderName)
	{
		super("GetFolderInfo", client);
		this.folderName = folderName;
	}

	public FolderInfoTask(IConnection connection, String folderName)
	{
		super("GetFolderInfo", connection);
		this.folderName = folderName;
	}

	@Override
	void run()
	{
		// The result is whatever the command read, which FolderListTask treats as possibly null.
		ImapFolderInfoCommand command = new ImapFolderInfoCommand(this, folderName);
		command.execute();
		setResult(command.getFolderInfo());
	}
}
