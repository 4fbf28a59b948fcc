/*
 * Fills a PropertyStore's single PropertyEventHandler slot. Each call is passed on to every
 * handler registered on the store's ValueChangedEvent, in list order.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class ValueChangedDispatcher extends PropertyEventHandler
{
    public final ValueChangedEvent event;
    
    public ValueChangedDispatcher(final ValueChangedEvent event) {
        this.event = event;
    }
    
    // Forwards the call to every handler registered on the owning event.
    @Override
    public void onEvent(final Object sender, final PropertyEventArgs e) {
        Iterator<PropertyEventHandler> iterator;
        // The list is read on each call, so later registrations are included. A handler that
        // throws stops the handlers after it.
        for (iterator = ValueChangedEvent.getHandlers(this.event).iterator(); iterator.hasNext(); iterator = iterator) {
            iterator.next().onEvent(sender, e);
        }
    }
}
