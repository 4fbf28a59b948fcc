package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.strings.StringExtensions;

/**
 * The structure holds information about messages on POP3 server.
 * 
 */
public class Pop3MailboxInfo
{
	/**
	 * Holds number of messages (emails) in the Inbox.
	 */
	private final int messageCount;

	/**
	 * The occupied size of the mailbox.
	 * 
	 */
	private final long occupiedSize;

	public Pop3MailboxInfo(int messageCount, long occupiedSize)
	{
		this.messageCount = messageCount;
		this.occupiedSize = occupiedSize;
	}

	/**
	 * Holds number of messages (emails) in the Inbox.
	 * 
	 */
	public final int getMessageCount()
	{
		return messageCount;
	}

	/**
	 * Gets the occupied size of the mailbox.
	 * 
	 */
	public final long getOccupiedSize()
	{
		return occupiedSize;
	}

	/**
	 * @return The this instance in text form.
	 */
	@Override
	public String toString()
	{
		return StringExtensions.format(MessageDecoder.decode(new byte[]{}),
				new Object[]{ArrayHelper.box(getMessageCount()), ArrayHelper.box(getOccupiedSize())});
	}
}
