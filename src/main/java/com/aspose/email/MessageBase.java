package com.aspose.email;

/**
 * The base of the message types: {@link MailMessage} derives from it.
 */
public abstract class MessageBase
{
	/**
	 * Initializes a new instance of the MessageBase class.
	 */
	protected MessageBase()
	{
	}
}
