package com.aspose.email;

import java.util.Iterator;

class MailServerValidatingEventRelay extends MailServerValidatingEventHandler
{
    final EmailValidator$3 owner;

	MailServerValidatingEventRelay(EmailValidator$3 owner)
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
