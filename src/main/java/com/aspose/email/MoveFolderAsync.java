package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/**
 * Moves an IMAP folder under another parent folder, by renaming it (RENAME) to the new parent's
 * path followed by the folder's own name.
 */
class MoveFolderAsync extends CompletableRequest
{
	private final String newParentFolder;

	private final String folderName;

	public MoveFolderAsync(EmailClient client, String newParentFolder, String folderName)
	{
		super("MoveFolder", client);
		this.newParentFolder = newParentFolder;
		this.folderName = folderName;
	}

	public MoveFolderAsync(IConnection connection, String newParentFolder, String folderName)
	{
		super("MoveFolder", connection);
		this.newParentFolder = newParentFolder;
		this.folderName = folderName;
	}

	@Override
	void run()
	{
		// The client must be an ImapClient, or the cast throws.
		String delimiter = ((ImapClient) getEmailClient()).getDelimiter();
		if (StringHelper.isNullOrEmpty(delimiter))
		{
			// Servers that report no hierarchy delimiter get "/".
			delimiter = "/";
		}

		int last = folderName.lastIndexOf(delimiter);
		// Only the leaf name moves: with ".", "INBOX.Work.A" under "Archive" becomes "Archive.A".
		// An empty or null parent makes it a top-level folder named "A".
		String leaf = last >= 0 ? folderName.substring(last + delimiter.length()) : folderName;
		String newName = StringHelper.isNullOrEmpty(newParentFolder) ? leaf
				: StringHelper.concat(newParentFolder, delimiter, leaf);

		// The rename command of the client takes the old name, then the new.
		new ImapLoginCommand(this, folderName, newName).execute();
		// The result is the folder's new full name, not the parent.
		setResult(newName);
	}
}
