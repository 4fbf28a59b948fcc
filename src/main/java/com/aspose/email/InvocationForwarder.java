package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

import java.util.Iterator;

class InvocationForwarder extends EventHandler {

    final EventOwner owner;

    InvocationForwarder(EventOwner r) {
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
