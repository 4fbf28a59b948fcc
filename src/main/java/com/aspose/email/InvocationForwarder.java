/*
 * Wraps an Event as a single EventHandler: invoke calls each handler in the event's invocation
 * list, in iteration order, with the same sender and arguments, so one registration forwards to
 * all of them.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

import java.util.Iterator;

class InvocationForwarder extends EventHandler {

    final Event owner;

    InvocationForwarder(Event r) {
        owner = r;
    }

    @Override
    public void invoke(Object sender, EventArgs args) {
        for (Iterator iterator = owner.invocationList.iterator(); iterator.hasNext();) {
            EventHandler h = (EventHandler) iterator.next();
            h.invoke(sender, args);
        }

    }
}
