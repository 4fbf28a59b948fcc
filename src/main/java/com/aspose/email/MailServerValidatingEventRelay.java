package com.aspose.email;

import com.aspose.email.system.Event;
import java.util.Iterator;

class MailServerValidatingEventRelay extends MailServerValidatingEventHandler
{
    final Event<MailServerValidatingEventHandler> owner;

	MailServerValidatingEventRelay(Event<MailServerValidatingEventHandler> owner)
    {

		this.owner = owner;
	}

	@Override
    public void invoke(Object sender, MailServerValidatingEventArgs arg)
    {
        for (Iterator iterator = this.owner.invocationList.iterator(); iterator.hasNext();)
         {
        	MailServerValidatingEventHandler ev = (MailServerValidatingEventHandler) iterator.next();
        	ev.invoke(sender, arg);
         }
    }
}
