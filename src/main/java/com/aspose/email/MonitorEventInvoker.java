package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

import java.util.Iterator;

class MonitorEventInvoker extends EventHandler {

    /**
     * Construct invoker for a delegate.
     *
     * @param box the enclose instance.
     */
    MonitorEventInvoker(Event<EventHandler> box) {
        owner = box;
    }

    /**
     * The enclose instance.
     */
    final Event<EventHandler> owner;

    /**
     * Invoke all the delegates.
     */
    @Override
    public void invoke(Object sender, EventArgs args) {
        for (Iterator iterator = owner.invocationList.iterator(); iterator.hasNext();) {
            EventHandler handler = (EventHandler) iterator.next();
            handler.invoke(sender, args);
        }
    }

}
