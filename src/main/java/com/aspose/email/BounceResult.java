package com.aspose.email;

/**
 * <p>What the bounce analysis of a message found: whether it is a bounce, the failed recipient, the action
 * the report gives, its reason and status code, and the message that bounced.</p>
 */
public class BounceResult
{
	private boolean bounced;
	private int action;
	private String recipient;
	private String reason;
	private String status;
	private MailMessage originalMessage;

	/**
	 * Gets whether the message is a bounce.
	 */
	public final boolean isBounced()
	{
		return this.bounced;
	}

	final void setBounced(boolean value)
	{
		this.bounced = value;
	}

	/**
	 * Gets the action the report gives for the recipient: 0 none found, 1 failed, 2 delayed, 3 delivered,
	 * 4 undeliverable, 5 relayed or expanded.
	 */
	public final int getAction()
	{
		return this.action;
	}

	final void setAction(int value)
	{
		this.action = value;
	}

	/**
	 * Gets the address of the recipient the message could not reach.
	 */
	public final String getRecipient()
	{
		return this.recipient;
	}

	final void setRecipient(String value)
	{
		this.recipient = value;
	}

	/**
	 * Gets the diagnostic reason of the report.
	 */
	public final String getReason()
	{
		return this.reason;
	}

	final void setReason(String value)
	{
		this.reason = value;
	}

	/**
	 * Gets the status code of the report.
	 */
	public final String getStatus()
	{
		return this.status;
	}

	final void setStatus(String value)
	{
		this.status = value;
	}

	/**
	 * Gets the message that bounced, where the report holds it.
	 */
	public final MailMessage getOriginalMessage()
	{
		return this.originalMessage;
	}

	final void setOriginalMessage(MailMessage value)
	{
		this.originalMessage = value;
	}
}
