/*
 * Lists the IMAP folders below a parent folder with a LIST command. When full information is asked
 * for, each selectable folder's entry is replaced by its status. When recursive, a child task runs
 * for each folder that may have subfolders and shares this task's collection, so each folder is
 * followed by its descendants in one flat list.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/**
 * Lists the IMAP folders under a parent folder (LIST), with their status when full information is
 * asked for, and the folders under those when the listing is recursive.
 */
class FolderListTask extends CompletableRequest
{
	private final ImapFolderInfoCollection target;

	private final String parentFolder;

	private final boolean loadFullInfo;

	private final int options;

	private final int returnOptions;

	private volatile boolean recursive;

	public FolderListTask(EmailClient client, ImapFolderInfoCollection target, String parentFolder, boolean loadFullInfo, int options, int returnOptions)
	{
		super("ListFolders", client);
		this.target = target;
		this.parentFolder = parentFolder;
		this.loadFullInfo = loadFullInfo;
		this.options = options;
		this.returnOptions = returnOptions;
	}

	public FolderListTask(IConnection connection, ImapFolderInfoCollection target, String parentFolder, boolean loadFullInfo, int options, int returnOptions)
	{
		super("ListFolders", connection);
		this.target = target;
		this.parentFolder = parentFolder;
		this.loadFullInfo = loadFullInfo;
		this.options = options;
		this.returnOptions = returnOptions;
	}

	public FolderListTask(CompletableRequest parent, ImapFolderInfoCollection target, String parentFolder, boolean loadFullInfo, int options, int returnOptions)
	{
		super("ListFolders", parent);
		this.target = target;
		this.parentFolder = parentFolder;
		this.loadFullInfo = loadFullInfo;
		this.options = options;
		this.returnOptions = returnOptions;
	}

	/**
	 * Gets or sets a value indicating whether the folders under the listed ones are listed too.
	 */
	public final boolean getRecursive()
	{
		return recursive;
	}

	public final void setRecursive(boolean value)
	{
		recursive = value;
	}

	/**
	 * Gets the folders listed.
	 */
	public final Object getOutput()
	{
		return getResult();
	}

	@Override
	void run()
	{
		// With a caller's collection, the folders are appended to it; child tasks rely on this to
		// add into their parent's list.
		ImapFolderInfoCollection result = target != null ? target : new ImapFolderInfoCollection();
		String delimiter = ((ImapClient) getEmailClient()).getDelimiter();
		// An empty parent gives "%", the top level only. Otherwise, parent "Work" with delimiter
		// "." gives "Work.%", and "/" is used when the server gave no delimiter.
		String pattern = StringHelper.isNullOrEmpty(parentFolder) ? "%"
				: StringHelper.concat(parentFolder, StringHelper.isNullOrEmpty(delimiter) ? "/" : delimiter, "%");

		ImapListCommand2 list = new ImapListCommand2(this, "", ImapUtf7.encode(pattern), false, returnOptions, options);
		list.execute();

		for (ImapFolderInfo folder : list.getFolders())
		{
			ImapFolderInfo info = folder;
			if (loadFullInfo && folder.getSelectable())
			{
				ImapFolderInfoCommand status = new ImapFolderInfoCommand(this, folder.getName());
				status.execute();
				// A null status keeps the entry that LIST returned.
				if (status.getFolderInfo() != null)
				{
					info = status.getFolderInfo();
				}
			}

			result.add(info);

			if (recursive && folder.hasChildren() && !folder.getNoInferiors())
			{
				FolderListTask children = new FolderListTask(this, result, folder.getName(), loadFullInfo, options, returnOptions);
				// Set explicitly because recursive starts false in each new task.
				children.setRecursive(true);
				children.execute();
			}
		}

		setResult(result);
	}
}
