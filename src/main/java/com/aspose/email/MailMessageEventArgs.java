package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * Contains the message that an event refers to (for example, a message that has been sent).
*/
public class MailMessageEventArgs extends EventArgs
{
	private final MailMessage message;

	/**
	 * Initializes a new instance of the MailMessageEventArgs class.
	 * @param message The message the event refers to.
	 */
	public MailMessageEventArgs(MailMessage message)
	{
		// Stored as given with no null check, so getMessage returns null when the event was raised
		// with none.
		this.message = message;
	}

	/**
	 * Gets the message the event refers to.
	 */
	public final MailMessage getMessage()
	{
		return message;
	}
}
