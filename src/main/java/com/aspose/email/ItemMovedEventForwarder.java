/*
 * Forwards one item-moved notification to each handler in the owner's invocationList, in iteration
 * order, with the same sender and arguments.
 */
package com.aspose.email;

import java.util.Iterator;

class ItemMovedEventForwarder extends ItemMovedEventHandler
{
	ItemMovedEventForwarder(ItemMovedEvent owner)
	{
		this.owner = owner;
	}
	
	final ItemMovedEvent owner;
	
	@Override
	public void invoke(Object sender, ItemMovedEventArgs e)
	{
		for (Iterator iterator = this.owner.invocationList.iterator(); iterator.hasNext();)
		{
			ItemMovedEventHandler itemMovedEventHandler = (ItemMovedEventHandler) iterator.next();
			// An exception here ends the loop, so later handlers are not called.
			itemMovedEventHandler.invoke(sender, e);
		}
	}
}
