package com.spire.pdf.packages;

import java.util.Iterator;

public class TaskEventDispatcher extends AsyncTask2
{
    public final SprDibClosure3 event;
    
    public TaskEventDispatcher(final SprDibClosure3 event) {
        this.event = event;
    }
    
    // Forwards the call to every handler registered on the owning event.
    @Override
    public void execute(final Object sender, final Archive e) {
        Iterator<AsyncTask2> iterator;
        for (iterator = SprDibClosure3.getHandlers(this.event).iterator(); iterator.hasNext(); iterator = iterator) {
            iterator.next().execute(sender, e);
        }
    }
}
