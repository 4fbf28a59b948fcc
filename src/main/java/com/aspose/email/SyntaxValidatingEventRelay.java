package com.aspose.email;

import com.aspose.email.system.Event;
import java.util.Iterator;

class SyntaxValidatingEventRelay extends SyntaxValidatingEventHandler
{
    final Event<SyntaxValidatingEventHandler> owner;

	SyntaxValidatingEventRelay(Event<SyntaxValidatingEventHandler> owner)
    {

		this.owner = owner;
	}

	@Override
    public void invoke(Object sender, SyntaxValidatingEventArgs arg)
    {
        for (Iterator iterator = this.owner.invocationList.iterator(); iterator.hasNext();)
         {
        	SyntaxValidatingEventHandler ev = (SyntaxValidatingEventHandler) iterator.next();
        	ev.invoke(sender, arg);
         }
    }
}
