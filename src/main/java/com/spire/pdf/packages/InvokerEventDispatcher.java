/*
 * Fills an EventHost's single AsyncInvoker slot. Each call is passed on to every handler of one
 * InvokerEvent, in list order.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class InvokerEventDispatcher extends AsyncInvoker
{
    public final InvokerEvent event;
    
    public InvokerEventDispatcher(final InvokerEvent event) {
        this.event = event;
    }
    
    // Forwards the call to every handler registered on the owning event.
    @Override
    public void onEvent(final Object sender, final EventArgs e) {
        Iterator<AsyncInvoker> iterator;
        // The list is read again on each call. A handler that throws stops the handlers after it.
        for (iterator = InvokerEvent.getHandlers(this.event).iterator(); iterator.hasNext(); iterator = iterator) {
            iterator.next().onEvent(sender, e);
        }
    }
}
