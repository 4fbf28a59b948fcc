/*
 * Forwards one removed-resources notification to the handlers held by a given event, so that the
 * event can be raised through a single handler object.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

/**
 * Raises a removed-resources event: passes the arguments to each handler subscribed to it.
 */
class LinkedResourceRemovedDispatcher extends EventHandler<LinkedResourceRemovedEventArgs> {
    private final Event<EventHandler<LinkedResourceRemovedEventArgs>> event;

    LinkedResourceRemovedDispatcher(Event<EventHandler<LinkedResourceRemovedEventArgs>> event) {
        this.event = event;
    }

    @Override
    public void invoke(Object sender, LinkedResourceRemovedEventArgs e) {
        // Handlers are called in the iteration order of the event's invocation list, on the
        // caller's thread; an exception from one handler leaves the loop, and the later handlers
        // are not called.
        for (EventHandler<LinkedResourceRemovedEventArgs> handler : event.invocationList) {
            handler.invoke(sender, e);
        }
    }
}
