/*
 * Fills an EventHost's single AsyncTask2 slot. Each execute call is passed on to every handler of
 * one TaskEvent, in list order.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class TaskEventDispatcher extends AsyncTask2
{
    public final TaskEvent event;
    
    public TaskEventDispatcher(final TaskEvent event) {
        this.event = event;
    }
    
    // Forwards the call to every handler registered on the owning event.
    @Override
    public void execute(final Object sender, final Archive e) {
        Iterator<AsyncTask2> iterator;
        // Reads the current list on each call. A handler that throws stops the rest.
        for (iterator = TaskEvent.getHandlers(this.event).iterator(); iterator.hasNext(); iterator = iterator) {
            iterator.next().execute(sender, e);
        }
    }
}
