/*
 * Folder request that keeps a folder name and, when run, executes a FolderArgumentCommand with it
 * under this request.
 */
package com.aspose.email;

class FolderNameCommand extends ImapFolderRequest
{
	private final String folderName;

	public FolderNameCommand(IConnection connection, String folderName)
	{
		super(MessageDecoder.decode(new byte[] { }), connection);
		this.folderName = folderName;
	}

	public FolderNameCommand(EmailClient client, String folderName)
	{
		super(MessageDecoder.decode(new byte[] { }), client);
		this.folderName = folderName;
	}

	@Override
	void run()
	{
		// The raw name is passed on here; FolderArgumentCommand does the UTF-7 encoding.
		new FolderArgumentCommand(this, folderName).execute();
	}
}
