package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;

/**
 * Represents the information of a message on an Exchange server: its unique URI and change key,
 * its kind, flags and times, besides the headers and properties that every message info has.
 */
public class ExchangeMessageInfo extends MessageInfoBase
{
	private String uniqueUri;
	private String changeKey;
	private boolean hasAttachments;
	/**
	 * MinValue marks a time that was not given. The two fallback getters below test for it.
	 */
	private DateTime lastModifiedTime = DateTime.MinValue.Clone();
	private DateTime dateReceived = DateTime.MinValue.Clone();
	private DateTime dateSent = DateTime.MinValue.Clone();
	private int itemKind;
	private String internetMessageId;
	private boolean read;
	private boolean draft;
	private boolean fromMe;
	private boolean resend;
	private boolean submitted;
	private boolean unmodified;
	/**
	 * Created empty and never replaced. The getter hands out this same list, so callers add
	 * entries to it directly.
	 */
	private final List<ExchangeAttachmentInfo> attachments = new List<ExchangeAttachmentInfo>();

	/**
	 * Initializes a new instance of the ExchangeMessageInfo class.
	 */
	public ExchangeMessageInfo()
	{
	}

	/**
	 * Gets the unique URI of the message (on an EWS server, its item id).
	 */
	public final String getUniqueUri()
	{
		return uniqueUri;
	}

	/**
	 * This setter and setId write the same field.
	 */
	final void setUniqueUri(String value)
	{
		uniqueUri = value;
	}

	/**
	 * Sets the item id of the message, which is its unique URI.
	 */
	final void setId(String value)
	{
		uniqueUri = value;
	}

	/**
	 * Gets the change key of the message.
	 */
	public final String getChangeKey()
	{
		return changeKey;
	}

	final void setChangeKey(String value)
	{
		changeKey = value;
	}

	/**
	 * Gets whether the message has attachments.
	 */
	public final boolean hasAttachments()
	{
		return hasAttachments;
	}

	final void setHasAttachments(boolean value)
	{
		hasAttachments = value;
	}

	/**
	 * Gets the attachments' information.
	 */
	final List<ExchangeAttachmentInfo> getAttachments()
	{
		return attachments;
	}

	/**
	 * Gets the time the message was last modified.
	 */
	public final DateTime getLastModifiedTime()
	{
		return lastModifiedTime;
	}

	final void setLastModifiedTime(DateTime value)
	{
		lastModifiedTime = value;
	}

	/**
	 * Gets the time the message was received.
	 */
	public final DateTime getDateReceived()
	{
		return dateReceived;
	}

	final void setDateReceived(DateTime value)
	{
		dateReceived = value;
	}

	/**
	 * An alias of setDateReceived.
	 */
	final void setReceivedDate(DateTime value)
	{
		dateReceived = value;
	}

	/**
	 * Gets the time the message was sent.
	 */
	public final DateTime getDateSent()
	{
		return dateSent;
	}

	final void setDateSent(DateTime value)
	{
		dateSent = value;
	}

	/**
	 * An alias of setDateSent.
	 */
	final void setSentDate(DateTime value)
	{
		dateSent = value;
	}

	/**
	 * The time the message bears: the time it was received, else the time it was sent.
	 */
	final DateTime getDateInternal()
	{
		// Prefers the received time. With received MinValue and sent set, this returns sent. With
		// both MinValue, it returns MinValue.
		return DateTime.op_Equality(dateReceived, DateTime.MinValue) ? dateSent : dateReceived;
	}

	/**
	 * The time the message was sent, else the time it was received.
	 */
	final DateTime getMessageDate()
	{
		// Prefers the sent time, the reverse of getDateInternal. It falls back to received only
		// when sent is MinValue.
		return DateTime.op_Equality(dateSent, DateTime.MinValue) ? dateReceived : dateSent;
	}

	/**
	 * Gets the kind of the item (0: other, 1: message, 2: calendar item, 3: task, 4: post, 5: contact).
	 */
	public final int getMessageInfoType()
	{
		return itemKind;
	}

	final void setMessageInfoType(int value)
	{
		itemKind = value;
	}

	/**
	 * An alias of setMessageInfoType.
	 */
	final void setItemKind(int value)
	{
		itemKind = value;
	}

	/**
	 * Gets the Internet message id of the message.
	 */
	public final String getInternetMessageId()
	{
		return internetMessageId;
	}

	final void setInternetMessageId(String value)
	{
		internetMessageId = value;
	}

	final void setCc(MailAddressCollection value)
	{
		// Forwards to the base class setter, which uses the other casing.
		setCC(value);
	}

	final void setFromAddress(String value)
	{
		// A null address clears the sender instead of building a MailAddress.
		setFrom(value == null ? null : new MailAddress(value));
	}

	/**
	 * Gets whether the message has been read.
	 */
	public final boolean isRead()
	{
		return read;
	}

	final void setRead(boolean value)
	{
		read = value;
	}

	/**
	 * Gets whether the message is a draft.
	 */
	public final boolean isDraft()
	{
		return draft;
	}

	final void setDraft(boolean value)
	{
		draft = value;
	}

	/**
	 * Gets whether the message was sent by the mailbox's owner.
	 */
	public final boolean isFromMe()
	{
		return fromMe;
	}

	final void setFromMe(boolean value)
	{
		fromMe = value;
	}

	/**
	 * Gets whether the message is to be sent again.
	 */
	public final boolean isResend()
	{
		return resend;
	}

	final void setResend(boolean value)
	{
		resend = value;
	}

	/**
	 * Gets whether the message has been submitted to the outbox.
	 */
	public final boolean isSubmitted()
	{
		return submitted;
	}

	final void setSubmitted(boolean value)
	{
		submitted = value;
	}

	/**
	 * Gets whether the message is unmodified.
	 */
	public final boolean isUnmodified()
	{
		return unmodified;
	}

	final void setUnmodified(boolean value)
	{
		unmodified = value;
	}
}
