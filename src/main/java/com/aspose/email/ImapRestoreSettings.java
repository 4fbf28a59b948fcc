package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

/**
 * Settings of the restore of a personal storage to an IMAP server.
 */
public class ImapRestoreSettings
{
	private ImapFolderInfoCollection folders;

	private boolean recursive;

	private boolean removeNonexistentFolders;

	private boolean removeNonexistentItems;

	/**
	 * By default a failed step is tried 3 more times, with 1000 ms between attempts.
	 */
	private int numberOfAttemptsToRepeat = 3;

	private int timeoutBetweenAttempts = 1000;

	private EventHandler<EventArgs> folderRestoring;

	private EventHandler<MailMessageEventArgs> messageRestoring;

	/**
	 * Initializes a new instance of the ImapRestoreSettings class.
	 */
	public ImapRestoreSettings()
	{
	}

	/**
	 * Initializes a new instance of the ImapRestoreSettings class with the values of other settings.
	 */
	ImapRestoreSettings(ImapRestoreSettings other)
	{
		// Null other leaves every default in place.
		if (other != null)
		{
			// The folder collection and the handlers are shared with other, not copied. Changing
			// the collection affects both settings.
			folders = other.folders;
			recursive = other.recursive;
			removeNonexistentFolders = other.removeNonexistentFolders;
			removeNonexistentItems = other.removeNonexistentItems;
			numberOfAttemptsToRepeat = other.numberOfAttemptsToRepeat;
			timeoutBetweenAttempts = other.timeoutBetweenAttempts;
			folderRestoring = other.folderRestoring;
			messageRestoring = other.messageRestoring;
		}
	}

	/**
	 * Converts restore options to settings.
	 * 
	 * @param options The options (see {@link RestoreOptions}).
	 * @return The settings.
	 */
	public static ImapRestoreSettings to_RestoreSettings(int options)
	{
		ImapRestoreSettings settings = new ImapRestoreSettings();
		// Only the three flags come from the options; folders, retries and handlers keep their
		// defaults. For example, options holding only the Recursive bit give recursive true and
		// both removals false.
		settings.setRecursive((options & RestoreOptions.Recursive) != 0);
		settings.setRemoveNonexistentFolders((options & RestoreOptions.RemoveNonexistentFolders) != 0);
		settings.setRemoveNonexistentItems((options & RestoreOptions.RemoveNonexistentItems) != 0);
		return settings;
	}

	/**
	 * Gets or sets the IMAP folders to restore; null restores every folder of the storage.
	 */
	public final ImapFolderInfoCollection getFolders()
	{
		return folders;
	}

	public final void setFolders(ImapFolderInfoCollection value)
	{
		folders = value;
	}

	/**
	 * Gets or sets a value indicating whether sub-folders are restored too.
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
	 * Gets or sets a value indicating whether server folders missing from the storage are removed.
	 */
	public final boolean getRemoveNonexistentFolders()
	{
		return removeNonexistentFolders;
	}

	public final void setRemoveNonexistentFolders(boolean value)
	{
		removeNonexistentFolders = value;
	}

	/**
	 * Gets or sets a value indicating whether server messages missing from the storage are removed.
	 */
	public final boolean getRemoveNonexistentItems()
	{
		return removeNonexistentItems;
	}

	public final void setRemoveNonexistentItems(boolean value)
	{
		removeNonexistentItems = value;
	}

	/**
	 * Gets or sets how many times a failed step is tried again.
	 */
	public final int getNumberOfAttemptsToRrepeat()
	{
		return numberOfAttemptsToRepeat;
	}

	public final void setNumberOfAttemptsToRrepeat(int value)
	{
		numberOfAttemptsToRepeat = value;
	}

	/**
	 * Gets or sets the time in milliseconds waited before a failed step is tried again.
	 */
	public final int getTimeoutBetweenAttempts()
	{
		return timeoutBetweenAttempts;
	}

	public final void setTimeoutBetweenAttempts(int value)
	{
		timeoutBetweenAttempts = value;
	}

	/**
	 * Sets the handler called before a folder is restored; the folder is the sender.
	 */
	public final void setFolderRestoring(EventHandler<EventArgs> handler)
	{
		folderRestoring = handler;
	}

	/**
	 * Sets the handler called before a message is restored.
	 */
	public final void setMessageRestoring(EventHandler<MailMessageEventArgs> handler)
	{
		messageRestoring = handler;
	}

	final void onFolderRestoring(FolderInfo folder)
	{
		// The handler is read once into a local, so a concurrent set to null between the check and
		// the call cannot fail.
		EventHandler<EventArgs> handler = folderRestoring;
		if (handler != null)
		{
			// The folder is the sender.
			handler.invoke(folder, EventArgs.Empty);
		}
	}

	final void onMessageRestoring(MailMessage message)
	{
		EventHandler<MailMessageEventArgs> handler = messageRestoring;
		if (handler != null)
		{
			// Here the settings object is the sender, unlike the folder event.
			handler.invoke(this, new MailMessageEventArgs(message));
		}
	}
}
