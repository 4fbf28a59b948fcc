package com.aspose.email;

import java.util.Iterator;

class SyntaxValidatingEventRelay extends SyntaxValidatingEventHandler
{
    final EmailValidator$1 owner;

	SyntaxValidatingEventRelay(EmailValidator$1 owner)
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
