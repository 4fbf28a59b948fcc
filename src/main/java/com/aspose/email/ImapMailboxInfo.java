package com.aspose.email;

/**
 * The special folders of an IMAP mailbox, as the server marks them (RFC 6154 special-use
 * attributes) or names them.
 */
public final class ImapMailboxInfo
{
	private final ImapFolderInfo inbox;

	private final ImapFolderInfo trash;

	private final ImapFolderInfo sentMessages;

	private final ImapFolderInfo draftMessages;

	private final ImapFolderInfo outbox;

	private final ImapFolderInfo spam;

	/**
	 * Spam and junk are kept apart, and neither getter falls back to the other.
	 */
	private final ImapFolderInfo junkMessages;

	private final ImapFolderInfo templates;

	/**
	 * The folder found by its INBOX name. It is used only when no folder is marked as the inbox.
	 */
	private final ImapFolderInfo namedInbox;

	/**
	 * Any folder may be null. Only the inbox falls back to another value.
	 */
	ImapMailboxInfo(ImapFolderInfo inbox, ImapFolderInfo trash, ImapFolderInfo sentMessages, ImapFolderInfo draftMessages,
			ImapFolderInfo outbox, ImapFolderInfo spam, ImapFolderInfo junkMessages, ImapFolderInfo templates,
			ImapFolderInfo namedInbox)
	{
		this.inbox = inbox;
		this.trash = trash;
		this.sentMessages = sentMessages;
		this.draftMessages = draftMessages;
		this.outbox = outbox;
		this.spam = spam;
		this.junkMessages = junkMessages;
		this.templates = templates;
		this.namedInbox = namedInbox;
	}

	/**
	 * Gets the inbox: the folder marked as such, else the folder named INBOX.
	 */
	public final ImapFolderInfo getInbox()
	{
		// With no marked inbox this gives the named one. If both are null, the result is null.
		return inbox != null ? inbox : namedInbox;
	}

	/** Gets the folder of deleted messages. */
	public final ImapFolderInfo getTrash()
	{
		return trash;
	}

	/** Gets the folder of sent messages. */
	public final ImapFolderInfo getSentMessages()
	{
		return sentMessages;
	}

	/** Gets the folder of draft messages. */
	public final ImapFolderInfo getDraftMessages()
	{
		return draftMessages;
	}

	/** Gets the folder of messages waiting to be sent. */
	public final ImapFolderInfo getOutbox()
	{
		return outbox;
	}

	/** Gets the spam folder. */
	public final ImapFolderInfo getSpam()
	{
		return spam;
	}

	/** Gets the junk folder. */
	public final ImapFolderInfo getJunkMessages()
	{
		return junkMessages;
	}

	/** Gets the folder of templates. */
	public final ImapFolderInfo getTemplates()
	{
		return templates;
	}
}
