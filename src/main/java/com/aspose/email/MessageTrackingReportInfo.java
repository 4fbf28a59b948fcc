package com.aspose.email;

/**
 * <p>A message found by a message tracking search.</p>
 */
public class MessageTrackingReportInfo
{
	private String messageTrackingReportId;
	private String previousHopServer;
	/**
	 * Final and without a setter: add recipients to the collection that getRecipients returns.
	 */
	private final MailAddressCollection recipients = new MailAddressCollection();
	private MailAddress sender;
	private String subject;
	/**
	 * The default is an empty DateTime, not null; the id, hop server, sender and subject stay null
	 * until set.
	 */
	private com.aspose.email.system.DateTime submittedTime = new com.aspose.email.system.DateTime();

	/**
	 * Initializes a new instance of the {@link MessageTrackingReportInfo} class.
	 */
	public MessageTrackingReportInfo()
	{
	}

	/**
	 * Gets the message tracking report id.
	 */
	public final String getMessageTrackingReportId()
	{
		return this.messageTrackingReportId;
	}

	/**
	 * Sets the message tracking report id.
	 */
	public final void setMessageTrackingReportId(String value)
	{
		this.messageTrackingReportId = value;
	}

	/**
	 * Gets the previous hop server.
	 */
	public final String getPreviousHopServer()
	{
		return this.previousHopServer;
	}

	/**
	 * Sets the previous hop server.
	 */
	public final void setPreviousHopServer(String value)
	{
		this.previousHopServer = value;
	}

	/**
	 * Gets the recipients.
	 */
	public final MailAddressCollection getRecipients()
	{
		return this.recipients;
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
	 * Gets the submitted time.
	 */
	public final com.aspose.email.system.DateTime getSubmittedTime()
	{
		return this.submittedTime;
	}

	/**
	 * Sets the submitted time.
	 */
	public final void setSubmittedTime(com.aspose.email.system.DateTime value)
	{
		this.submittedTime = value;
	}

}
