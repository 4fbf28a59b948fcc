package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

/**
 * Represents the method that will handle the MessageAdded event of a folder.
 */
public abstract class MessageAddedEventHandler extends MulticastDelegate
{
	/**
	 * Handles the event.
	 *
	 * @param sender The source of the event.
	 * @param e The event data.
	 */
	public abstract void invoke(Object sender, MessageAddedEventArgs e);
}
