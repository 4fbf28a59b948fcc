/*
 * Forwards a single invocation to every handler in the owning Event's invocation list. It passes
 * the same sender and arguments to each, in iteration order.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import java.util.Iterator;

class DomainValidatingEventRelay extends DomainValidatingEventHandler
{
    final Event<DomainValidatingEventHandler> owner;

	DomainValidatingEventRelay(Event<DomainValidatingEventHandler> owner)
    {

		this.owner = owner;
	}

	@Override
    public void invoke(Object sender, DomainValidatingEventArgs arg)
    {
        // The list is read from owner on every call, so handlers added after construction are also
        // invoked.
        for (Iterator iterator = this.owner.invocationList.iterator(); iterator.hasNext();)
         {
        	DomainValidatingEventHandler ev = (DomainValidatingEventHandler) iterator.next();
        	ev.invoke(sender, arg);
         }
    }
}
