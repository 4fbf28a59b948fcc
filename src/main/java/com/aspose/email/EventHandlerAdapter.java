/*
 * Fans one call out to each handler in the owner event's invocation list, in iteration order, with
 * the same sender and arguments.
 */
package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

import java.util.Iterator;

class EventHandlerAdapter extends EventHandler
{
	@Override
	public void invoke(Object sender, EventArgs e)
	{
		// An empty list does nothing.
		for (Iterator iterator = owner.invocationList.iterator(); iterator.hasNext();)
		{
			EventHandler del = (EventHandler)iterator.next();
			del.invoke(sender, e);
		}
	}

	EventHandlerAdapter(Event<EventHandler> owner)
	{
		this.owner = owner;
	}

	final Event<EventHandler> owner;
}
