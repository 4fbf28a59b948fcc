/*
 * Looks up one IMAP folder by name and returns its folder info as the operation's result.
 */
package com.aspose.email;

class ListFoldersTask2 extends ImapOperation
{
    // Constructors
    public ListFoldersTask2(IConnection client, String name)
    {
        // The three constructors differ only in which connection source reaches the base
        // operation; each keeps the folder name for execute.
        super(StringDecoder.a(new byte[]{}), client);

		this.folderName = name;
	}

	public ListFoldersTask2(EmailClient client, String name)
	{
        super(StringDecoder.a(new byte[]{}), client);

		this.folderName = name;
	}

	public ListFoldersTask2(CompletableRequest completableRequest, String name)
	{
        super(StringDecoder.a(new byte[]{}), completableRequest);

		this.folderName = name;
	}

	// Methods
	@Override
    void execute()
	{
		// The command must run before getFolderInfo is read, since setResult stores whatever the
		// finished command holds.
		ImapFolderInfoCommand imapFolderInfoCommand = new ImapFolderInfoCommand(this, this.folderName);
		imapFolderInfoCommand.run();
		setResult(imapFolderInfoCommand.getFolderInfo());
	}

	// FIELDS
	private final String folderName;
}
