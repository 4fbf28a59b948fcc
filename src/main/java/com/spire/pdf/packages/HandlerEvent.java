/*
 * A multicast event tied to an EventHub. The constructor adds one subscriber to the hub. When that
 * subscriber is called, it passes the sender and argument to every handler in this event's list,
 * in list order. getHandlers exposes the inherited list so the anonymous subscriber can reach it.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.Iterator;
import java.util.List;

public class HandlerEvent extends Event<Subscriber<EventHub>>
        {
    public final EventHub hub;

    public HandlerEvent(EventHub arg0) {
        hub = arg0;
        EventHub.addHandler(hub, new Subscriber<EventHub>() {
            @Override
            public void handle(Object arg0, EventHub arg1) {
                Iterator iterator = getHandlers(HandlerEvent.this).iterator();

                while(iterator.hasNext()) {
                    Subscriber handler = (Subscriber)iterator.next();
                    handler.handle(arg0, arg1);
                }

            }
        });
    }

    public static List getHandlers(HandlerEvent arg0) {
        return arg0.handlers;
    }
}
