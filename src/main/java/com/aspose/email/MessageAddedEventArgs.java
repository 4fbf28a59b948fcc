package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * Provides data for the MessageAdded event of a folder.
 */
public class MessageAddedEventArgs extends EventArgs
{
	private final String entryId;
	private final MapiMessage message;

	/**
	 * Initializes a new instance of the MessageAddedEventArgs class.
	 *
	 * @param entryId The entry ID of the added message.
	 * @param message The added message.
	 */
	public MessageAddedEventArgs(String entryId, MapiMessage message)
	{
		// Both values are stored as given, without null checks, and cannot change afterwards.
		this.entryId = entryId;
		this.message = message;
	}

	/**
	 * Gets the entry ID of the added message.
	 */
	public final String getEntryId()
	{
		return entryId;
	}

	/**
	 * Gets the added message.
	 */
	public final MapiMessage getMessage()
	{
		return message;
	}
}
