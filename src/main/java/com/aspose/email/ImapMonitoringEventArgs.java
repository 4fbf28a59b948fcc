package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * Contains the changes found in a monitored IMAP folder: the new and the deleted messages.
 */
public class ImapMonitoringEventArgs extends EventArgs
{
	private final String folder;

	private final ImapMessageInfo[] newMessages;

	private final ImapMessageInfo[] deletedMessages;

	/**
	 * Initializes a new instance of the ImapMonitoringEventArgs class.
	 * @param folder The monitored folder.
	 * @param newMessages The messages that appeared.
	 * @param deletedMessages The messages that disappeared.
	 */
	public ImapMonitoringEventArgs(String folder, ImapMessageInfo[] newMessages, ImapMessageInfo[] deletedMessages)
	{
		// The folder name is stored as given and may be null.
		this.folder = folder;
		// Null becomes an empty array, so handlers can loop without a null check. A non-null array
		// is kept as given and returned by its getter as the same reference.
		this.newMessages = newMessages == null ? new ImapMessageInfo[0] : newMessages;
		this.deletedMessages = deletedMessages == null ? new ImapMessageInfo[0] : deletedMessages;
	}

	/**
	 * Gets the name of the monitored folder.
	 */
	public final String getFolder()
	{
		return folder;
	}

	/**
	 * Gets the messages that appeared in the folder.
	 */
	public final ImapMessageInfo[] getNewMessages()
	{
		return newMessages;
	}

	/**
	 * Gets the messages that disappeared from the folder.
	 */
	public final ImapMessageInfo[] getDeletedMessages()
	{
		return deletedMessages;
	}
}
