/*
 * Forwards one storage-processed notification to each handler in the owner's invocationList, in
 * iteration order, with the same sender and arguments.
 */
package com.aspose.email;

import java.util.Iterator;

class StorageProcessedEventForwarder extends StorageProcessedEventHandler
{
	StorageProcessedEventForwarder(StorageProcessedEvent owner)
	{
		this.owner = owner;
	}
	
	final StorageProcessedEvent owner;
	
	@Override
	public void invoke(Object sender, StorageProcessedEventArgs e)
	{
		for (Iterator iterator = this.owner.invocationList.iterator(); iterator.hasNext();)
		{
			StorageProcessedEventHandler handler = (StorageProcessedEventHandler) iterator.next();
			// An exception here ends the loop, so the remaining handlers are skipped.
			handler.invoke(sender, e);
		}
	}
}
