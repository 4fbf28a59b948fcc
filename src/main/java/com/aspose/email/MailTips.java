package com.aspose.email;

/**
 * <p>The mail tips of a recipient: the state of its mailbox and what a sender is told before sending to it.</p>
 */
public class MailTips
{
	/**
	 * Null until set; the constructor leaves every field at its default.
	 */
	private String customMailTip;
	private boolean deliveryRestricted;
	/**
	 * Each boolean has a Specified partner. The setters never touch the partner, so a caller must
	 * set both.
	 */
	private boolean deliveryRestrictedSpecified;
	private boolean invalidRecipient;
	private boolean invalidRecipientSpecified;
	private boolean moderated;
	private boolean moderatedSpecified;
	private boolean mailboxFull;
	private boolean mailboxFullSpecified;
	/**
	 * The counts and the size have no Specified flag. An unset value reads as 0 and cannot be told
	 * from a real zero.
	 */
	private int externalMemberCount;
	private int maxMessageSize;
	/**
	 * Null until set; no out-of-office data is created by default.
	 */
	private OutOfOfficeMailTip outOfOffice;
	private int pendingMailTips;
	private MailAddress recipientAddress;
	private int totalMemberCount;

	/**
	 * Initializes a new instance of the {@link MailTips} class.
	 */
	public MailTips()
	{
	}

	/**
	 * Gets the custom mail tip.
	 */
	public final String getCustomMailTip()
	{
		return this.customMailTip;
	}

	/**
	 * Sets the custom mail tip.
	 */
	public final void setCustomMailTip(String value)
	{
		this.customMailTip = value;
	}

	/**
	 * Gets the delivery restricted.
	 */
	public final boolean isDeliveryRestricted()
	{
		return this.deliveryRestricted;
	}

	/**
	 * Sets the delivery restricted.
	 */
	public final void setDeliveryRestricted(boolean value)
	{
		// Does not mark the value as given; call setDeliveryRestrictedSpecified as well.
		this.deliveryRestricted = value;
	}

	/**
	 * Gets the delivery restricted specified.
	 */
	public final boolean isDeliveryRestrictedSpecified()
	{
		return this.deliveryRestrictedSpecified;
	}

	/**
	 * Sets the delivery restricted specified.
	 */
	public final void setDeliveryRestrictedSpecified(boolean value)
	{
		this.deliveryRestrictedSpecified = value;
	}

	/**
	 * Gets the invalid recipient.
	 */
	public final boolean isInvalidRecipient()
	{
		return this.invalidRecipient;
	}

	/**
	 * Sets the invalid recipient.
	 */
	public final void setInvalidRecipient(boolean value)
	{
		// Does not mark the value as given; call setInvalidRecipientSpecified as well.
		this.invalidRecipient = value;
	}

	/**
	 * Gets the invalid recipient specified.
	 */
	public final boolean isInvalidRecipientSpecified()
	{
		return this.invalidRecipientSpecified;
	}

	/**
	 * Sets the invalid recipient specified.
	 */
	public final void setInvalidRecipientSpecified(boolean value)
	{
		this.invalidRecipientSpecified = value;
	}

	/**
	 * Gets the moderated.
	 */
	public final boolean isModerated()
	{
		return this.moderated;
	}

	/**
	 * Sets the moderated.
	 */
	public final void setModerated(boolean value)
	{
		// Does not mark the value as given; call setModeratedSpecified as well.
		this.moderated = value;
	}

	/**
	 * Gets the moderated specified.
	 */
	public final boolean isModeratedSpecified()
	{
		return this.moderatedSpecified;
	}

	/**
	 * Sets the moderated specified.
	 */
	public final void setModeratedSpecified(boolean value)
	{
		this.moderatedSpecified = value;
	}

	/**
	 * Gets the mailbox full.
	 */
	public final boolean isMailboxFull()
	{
		return this.mailboxFull;
	}

	/**
	 * Sets the mailbox full.
	 */
	public final void setMailboxFull(boolean value)
	{
		// Does not mark the value as given; call setMailboxFullSpecified as well.
		this.mailboxFull = value;
	}

	/**
	 * Gets the mailbox full specified.
	 */
	public final boolean isMailboxFullSpecified()
	{
		return this.mailboxFullSpecified;
	}

	/**
	 * Sets the mailbox full specified.
	 */
	public final void setMailboxFullSpecified(boolean value)
	{
		this.mailboxFullSpecified = value;
	}

	/**
	 * Gets the external member count.
	 */
	public final int getExternalMemberCount()
	{
		return this.externalMemberCount;
	}

	/**
	 * Sets the external member count.
	 */
	public final void setExternalMemberCount(int value)
	{
		this.externalMemberCount = value;
	}

	/**
	 * Gets the max message size.
	 */
	public final int getMaxMessageSize()
	{
		return this.maxMessageSize;
	}

	/**
	 * Sets the max message size.
	 */
	public final void setMaxMessageSize(int value)
	{
		// No range check; a zero or negative size is stored as given.
		this.maxMessageSize = value;
	}

	/**
	 * Gets the out of office.
	 */
	public final OutOfOfficeMailTip getOutOfOffice()
	{
		return this.outOfOffice;
	}

	/**
	 * Sets the out of office.
	 */
	public final void setOutOfOffice(OutOfOfficeMailTip value)
	{
		this.outOfOffice = value;
	}

	/**
	 * Gets the pending mail tips.
	 */
	public final int getPendingMailTips()
	{
		return this.pendingMailTips;
	}

	/**
	 * Sets the pending mail tips.
	 */
	public final void setPendingMailTips(int value)
	{
		this.pendingMailTips = value;
	}

	/**
	 * Gets the recipient address.
	 */
	public final MailAddress getRecipientAddress()
	{
		return this.recipientAddress;
	}

	/**
	 * Sets the recipient address.
	 */
	public final void setRecipientAddress(MailAddress value)
	{
		this.recipientAddress = value;
	}

	/**
	 * Gets the total member count.
	 */
	public final int getTotalMemberCount()
	{
		return this.totalMemberCount;
	}

	/**
	 * Sets the total member count.
	 */
	public final void setTotalMemberCount(int value)
	{
		this.totalMemberCount = value;
	}

}
