package com.spire.pdf.packages;

import java.util.Iterator;

public class ProgressEventDispatcher extends ProgressEventHandler
{
    public final SprDibClosure5 event;
    
    public ProgressEventDispatcher(final SprDibClosure5 event) {
        this.event = event;
    }
    
    // Forwards the call to every handler registered on the owning event.
    @Override
    public void onEvent(final Object sender, final ArchiveProgressEvent e) {
        Iterator<ProgressEventHandler> iterator;
        for (iterator = SprDibClosure5.getHandlers(this.event).iterator(); iterator.hasNext(); iterator = iterator) {
            iterator.next().onEvent(sender, e);
        }
    }
}
