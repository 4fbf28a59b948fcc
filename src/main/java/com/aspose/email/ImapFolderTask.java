/*
 * Runs one ImapFolderCommand for the stored folder name, with this task as its request. The
 * constructors differ only in giving the base task a connection, a client or a parent request.
 */
package com.aspose.email;

class ImapFolderTask extends ImapTaskBase
{
	public ImapFolderTask(IConnection connection, String folderName)
	{
		super(StringDecoder.decode(new byte[]{}), connection);
		this.folderName = folderName;
	}

	public ImapFolderTask(EmailClient client, String folderName)
	{
		super(StringDecoder.decode(new byte[]{}), client);
		this.folderName = folderName;
	}

	public ImapFolderTask(CompletableRequest request, String folderName)
	{
		super(StringDecoder.decode(new byte[]{}), request);
		this.folderName = folderName;
	}

	private final String folderName;

	void execute()
	{
		(new ImapFolderCommand(this, folderName)).run();
	}
}
