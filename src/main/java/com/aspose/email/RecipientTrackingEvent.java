package com.aspose.email;

import com.aspose.email.system.collections.specialized.StringCollection;

/**
 * <p>An event in the delivery of a message to one recipient, as a message tracking report lists it.</p>
 */
public class RecipientTrackingEvent
{
	/**
	 * Plain holder: no setter checks its value.
	 */
	private boolean bccRecipient;
	/**
	 * Starts as a default DateTime rather than null. setDate can still store null.
	 */
	private com.aspose.email.system.DateTime date = new com.aspose.email.system.DateTime();
	private String deliveryStatus;
	private String eventDescription;
	private boolean hiddenRecipient;
	/**
	 * The id and the two flags default to 0 and false, and the strings and recipient default to
	 * null, until set.
	 */
	private int internalId;
	private MailAddress recipient;
	private String server;
	private String uniquePathId;
	/**
	 * Final and created here, so it is never null. Callers fill the event data through the
	 * returned live collection.
	 */
	private final StringCollection eventData = new StringCollection();

	/**
	 * Initializes a new instance of the {@link RecipientTrackingEvent} class.
	 */
	public RecipientTrackingEvent()
	{
	}

	/**
	 * Gets whether the recipient was a Bcc recipient.
	 */
	public final boolean isBccRecipient()
	{
		return this.bccRecipient;
	}

	/**
	 * Sets whether the recipient was a Bcc recipient.
	 */
	public final void setBccRecipient(boolean value)
	{
		this.bccRecipient = value;
	}

	/**
	 * Gets the time of the event.
	 */
	public final com.aspose.email.system.DateTime getDate()
	{
		return this.date;
	}

	/**
	 * Sets the time of the event.
	 */
	public final void setDate(com.aspose.email.system.DateTime value)
	{
		// A null date is stored and returned as is.
		this.date = value;
	}

	/**
	 * Gets the delivery status.
	 */
	public final String getDeliveryStatus()
	{
		return this.deliveryStatus;
	}

	/**
	 * Sets the delivery status.
	 */
	public final void setDeliveryStatus(String value)
	{
		this.deliveryStatus = value;
	}

	/**
	 * Gets the description of the event.
	 */
	public final String getEventDescription()
	{
		return this.eventDescription;
	}

	/**
	 * Sets the description of the event.
	 */
	public final void setEventDescription(String value)
	{
		this.eventDescription = value;
	}

	/**
	 * Gets whether the recipient is hidden.
	 */
	public final boolean isHiddenRecipient()
	{
		return this.hiddenRecipient;
	}

	/**
	 * Sets whether the recipient is hidden.
	 */
	public final void setHiddenRecipient(boolean value)
	{
		this.hiddenRecipient = value;
	}

	/**
	 * Gets the internal id of the event.
	 */
	public final int getInternalId()
	{
		return this.internalId;
	}

	/**
	 * Sets the internal id of the event.
	 */
	public final void setInternalId(int value)
	{
		this.internalId = value;
	}

	/**
	 * Gets the recipient.
	 */
	public final MailAddress getRecipient()
	{
		return this.recipient;
	}

	/**
	 * Sets the recipient.
	 */
	public final void setRecipient(MailAddress value)
	{
		this.recipient = value;
	}

	/**
	 * Gets the server that reported the event.
	 */
	public final String getServer()
	{
		return this.server;
	}

	/**
	 * Sets the server that reported the event.
	 */
	public final void setServer(String value)
	{
		this.server = value;
	}

	/**
	 * Gets the unique path id.
	 */
	public final String getUniquePathId()
	{
		return this.uniquePathId;
	}

	/**
	 * Sets the unique path id.
	 */
	public final void setUniquePathId(String value)
	{
		this.uniquePathId = value;
	}

	/**
	 * Gets the data of the event.
	 */
	public final StringCollection getEventData()
	{
		return this.eventData;
	}
}
