package com.aspose.email;

import java.util.Iterator;

class ItemMovedEventForwarder extends ItemMovedEventHandler
{
	ItemMovedEventForwarder(PersonalStorage$1 owner)
	{
		this.owner = owner;
	}
	
	final PersonalStorage$1 owner;
	
	@Override
	public void invoke(Object sender, ItemMovedEventArgs e)
	{
		for (Iterator iterator = this.owner.invocationList.iterator(); iterator.hasNext();)
		{
			ItemMovedEventHandler itemMovedEventHandler = (ItemMovedEventHandler) iterator.next();
			itemMovedEventHandler.invoke(sender, e);
		}
	}
}
