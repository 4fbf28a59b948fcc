package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;

/**
 * Holds information about a message on a POP3 server.
 * 
 */
public final class Pop3MessageInfo extends MessageInfoBase
{
	/**
	 * Gets message sequence number in the Inbox.
	 * 
	 */
	private int sequenceNumber;

	/**
	 * Returns messageId as Unique identifier.
	 * 
	 */
	private String uniqueId;

	/**
	 * Initializes a new instance of the Pop3MessageInfo class.
	 * 
	 */
	Pop3MessageInfo()
	{
	}

	/**
	 * Initializes a new instance of the Pop3MessageInfo class.
	 * 
	 * @param messageNumber
	 *            The message number.
	 * @param messageId
	 *            The message id.
	 * @param length
	 *            The length.
	 */
	Pop3MessageInfo(int messageNumber, String messageId, long length)
	{
		sequenceNumber = messageNumber;
		setSize(length);
		uniqueId = messageId;
	}

	/**
	 * Initializes a new instance of the Pop3MessageInfo class.
	 * 
	 * @param messageNumber
	 *            The message number.
	 * @param messageId
	 *            The message id.
	 */
	Pop3MessageInfo(int messageNumber, String messageId)
	{
		this.sequenceNumber = messageNumber;
		this.uniqueId = messageId;
	}

	/**
	 * Gets message sequence number in the Inbox.
	 * 
	 */
	public final int getSequenceNumber()
	{
		return sequenceNumber;
	}

	/**
	 * Returns messageId as Unique identifier.
	 * 
	 */
	public final String getUniqueId()
	{
		return uniqueId;
	}

	final void setUniqueId(String value)
	{
		uniqueId = value;
	}

	@Override
	public String toString()
	{
		return StringExtensions.format(MessageDecoder.decode(new byte[]{}),
				new Object[]{Integer.valueOf(getSequenceNumber()), getUniqueId(), getSubject()});
	}
}
