/*
 * Fills the single ContentEventHandler slot of an EventHost. Each call is passed on to the
 * handlers of one ContentEvent, in list order.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class ContentEventDispatcher extends ContentEventHandler
{
    public final ContentEvent event;
    
    public ContentEventDispatcher(final ContentEvent event) {
        this.event = event;
    }
    
    // Forwards the call to every handler registered on the owning event.
    @Override
    public void onEvent(final Object sender, final ContentEventArgs e) {
        Iterator<ContentEventHandler> iterator;
        // The list is read fresh on every call, so handlers added after construction are included.
        // A handler that throws stops the handlers after it.
        for (iterator = ContentEvent.getHandlers(this.event).iterator(); iterator.hasNext(); iterator = iterator) {
            iterator.next().onEvent(sender, e);
        }
    }
}
