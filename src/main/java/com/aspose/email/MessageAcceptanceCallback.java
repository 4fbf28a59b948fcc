package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

/**
 * Represents the method that decides whether a message is included in a conversion.
 */
public abstract class MessageAcceptanceCallback extends MulticastDelegate
{
	/**
	 * Decides whether a message is included.
	 *
	 * @param message The message.
	 * @return True to include the message, false to leave it out.
	 */
	public abstract boolean invoke(MapiMessage message);
}
