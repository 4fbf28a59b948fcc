package com.aspose.email;

import java.util.Iterator;

class DomainValidatingEventRelay extends DomainValidatingEventHandler
{
    final EmailValidator$2 owner;

	DomainValidatingEventRelay(EmailValidator$2 owner)
    {

		this.owner = owner;
	}

	@Override
    public void invoke(Object sender, DomainValidatingEventArgs arg)
    {
        for (Iterator iterator = this.owner.invocationList.iterator(); iterator.hasNext();)
         {
        	DomainValidatingEventHandler ev = (DomainValidatingEventHandler) iterator.next();
        	ev.invoke(sender, arg);
         }
    }
}
