package com.aspose.email;

/**
 * <p>The tracking report of a message: its sender, subject, submission time, recipients and the events of its delivery.</p>
 */
public class MessageTrackingReport
{
	private MailAddress sender;
	private String subject;
	/**
	 * The default is an empty DateTime, not null; sender, subject, recipients and events stay null
	 * until set.
	 */
	private com.aspose.email.system.DateTime submitTime = new com.aspose.email.system.DateTime();
	private MailAddressCollection originalRecipients;
	private RecipientTrackingEvent[] recipientTrackingEvents;

	/**
	 * Initializes a new instance of the {@link MessageTrackingReport} class.
	 */
	public MessageTrackingReport()
	{
	}

	/**
	 * Gets the sender.
	 */
	public final MailAddress getSender()
	{
		return this.sender;
	}

	/**
	 * Sets the sender.
	 */
	public final void setSender(MailAddress value)
	{
		this.sender = value;
	}

	/**
	 * Gets the subject.
	 */
	public final String getSubject()
	{
		return this.subject;
	}

	/**
	 * Sets the subject.
	 */
	public final void setSubject(String value)
	{
		this.subject = value;
	}

	/**
	 * Gets the submit time.
	 */
	public final com.aspose.email.system.DateTime getSubmitTime()
	{
		return this.submitTime;
	}

	/**
	 * Sets the submit time.
	 */
	public final void setSubmitTime(com.aspose.email.system.DateTime value)
	{
		this.submitTime = value;
	}

	/**
	 * Gets the original recipients.
	 */
	public final MailAddressCollection getOriginalRecipients()
	{
		return this.originalRecipients;
	}

	/**
	 * Sets the original recipients.
	 */
	public final void setOriginalRecipients(MailAddressCollection value)
	{
		this.originalRecipients = value;
	}

	/**
	 * Gets the recipient tracking events.
	 */
	public final RecipientTrackingEvent[] getRecipientTrackingEvents()
	{
		// The array itself is returned, not a copy, so changes to it show in the report.
		return this.recipientTrackingEvents;
	}

	/**
	 * Sets the recipient tracking events.
	 */
	public final void setRecipientTrackingEvents(RecipientTrackingEvent[] value)
	{
		this.recipientTrackingEvents = value;
	}

}
