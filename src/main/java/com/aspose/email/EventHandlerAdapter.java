package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

import java.util.Iterator;

class EventHandlerAdapter extends EventHandler
{
	@Override
	public void invoke(Object sender, EventArgs e)
	{
		for (Iterator iterator = owner.invocationList.iterator(); iterator.hasNext();)
		{
			EventHandler del = (EventHandler)iterator.next();
			del.invoke(sender, e);
		}
	}

	EventHandlerAdapter(MapiCalendarEventRecurrence$1 owner)
	{
		this.owner = owner;
	}

	final MapiCalendarEventRecurrence$1 owner;
}
