package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

/**
 * Represents the method that will handle the StorageProcessed event of a storage.
 */
public abstract class StorageProcessedEventHandler extends MulticastDelegate
{
	/**
	 * Handles the event.
	 *
	 * @param sender The source of the event.
	 * @param e The event data.
	 */
	public abstract void invoke(Object sender, StorageProcessedEventArgs e);
}
