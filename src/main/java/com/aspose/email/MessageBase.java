package com.aspose.email;

/**
 * The base of the message types: {@link MailMessage} derives from it. A message has a text encoding
 * that can be read and set.
 */
public abstract class MessageBase extends TextEncodingHolder
{
	/**
	 * Initializes a new instance of the MessageBase class.
	 */
	protected MessageBase()
	{
	}
}
