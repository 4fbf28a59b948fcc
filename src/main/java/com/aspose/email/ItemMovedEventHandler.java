package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

/**
 * Represents the method that will handle the ItemMoved event of a storage or a folder.
 */
public abstract class ItemMovedEventHandler extends MulticastDelegate
{
	/**
	 * Handles the event.
	 *
	 * @param sender The source of the event.
	 * @param e The event data.
	 */
	public abstract void invoke(Object sender, ItemMovedEventArgs e);
}
