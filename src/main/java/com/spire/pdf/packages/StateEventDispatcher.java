/*
 * Fills an EventHost's single StateEventHandler slot. Each state call is passed on to every
 * handler of one StateEvent, in list order.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class StateEventDispatcher extends StateEventHandler
{
    public final StateEvent event;
    
    public StateEventDispatcher(final StateEvent event) {
        this.event = event;
    }
    
    // Forwards the call to every handler registered on the owning event.
    @Override
    public void onEvent(final Object sender, final StateEventArgs e) {
        Iterator<StateEventHandler> iterator;
        // The list is read on every call. A handler that throws stops the handlers after it.
        for (iterator = StateEvent.getHandlers(this.event).iterator(); iterator.hasNext(); iterator = iterator) {
            iterator.next().onEvent(sender, e);
        }
    }
}
