package com.aspose.email;

/**
 * <p>The settings of a request for mail tips.</p>
 */
public class GetMailTipsOptions
{
	private MailAddress sendingAs;
	/**
	 * Both the sender and the recipients stay null unless they are given.
	 */
	private MailAddressCollection recipients;
	/**
	 * With the no-argument constructor, this stays 0.
	 */
	private int mailTipsRequested;

	/**
	 * Initializes a new instance of the {@link GetMailTipsOptions} class.
	 */
	public GetMailTipsOptions()
	{
	}

	/**
	 * Initializes a new instance of the {@link GetMailTipsOptions} class.
	 *
	 * @param sendingAs The address the message is sent as.
	 * @param recipients The recipients to get mail tips for.
	 * @param mailTipsRequested The mail tips to get.
	 */
	public GetMailTipsOptions(MailAddress sendingAs, MailAddressCollection recipients, int mailTipsRequested)
	{
		// The recipients collection is kept by reference, so later changes to it show through
		// getRecipients.
		this.sendingAs = sendingAs;
		this.recipients = recipients;
		this.mailTipsRequested = mailTipsRequested;
	}

	/**
	 * Gets the sending as.
	 */
	public final MailAddress getSendingAs()
	{
		return this.sendingAs;
	}

	/**
	 * Sets the sending as.
	 */
	public final void setSendingAs(MailAddress value)
	{
		this.sendingAs = value;
	}

	/**
	 * Gets the recipients.
	 */
	public final MailAddressCollection getRecipients()
	{
		return this.recipients;
	}

	/**
	 * Sets the recipients.
	 */
	public final void setRecipients(MailAddressCollection value)
	{
		this.recipients = value;
	}

	/**
	 * Gets the mail tips requested.
	 */
	public final int getMailTipsRequested()
	{
		return this.mailTipsRequested;
	}

	/**
	 * Sets the mail tips requested.
	 */
	public final void setMailTipsRequested(int value)
	{
		this.mailTipsRequested = value;
	}

}
