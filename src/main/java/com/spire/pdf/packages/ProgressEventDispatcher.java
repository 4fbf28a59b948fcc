/*
 * Fills an EventHost's single ProgressEventHandler slot. Each progress call is passed on to every
 * handler of one ProgressEvent, in list order.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class ProgressEventDispatcher extends ProgressEventHandler
{
    public final ProgressEvent event;
    
    public ProgressEventDispatcher(final ProgressEvent event) {
        this.event = event;
    }
    
    // Forwards the call to every handler registered on the owning event.
    @Override
    public void onEvent(final Object sender, final ArchiveProgressEvent e) {
        Iterator<ProgressEventHandler> iterator;
        // Handlers added after construction are seen, because the list is read on each call. A
        // handler that throws stops the rest.
        for (iterator = ProgressEvent.getHandlers(this.event).iterator(); iterator.hasNext(); iterator = iterator) {
            iterator.next().onEvent(sender, e);
        }
    }
}
