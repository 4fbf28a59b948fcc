/*
 * Holds the handler list for archive task events. Its constructor installs a dispatcher as the
 * owner's task handler.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class TaskEvent extends Event<AsyncTask2>
{
    public final EventHost owner;
    
    public static List getHandlers(final TaskEvent closure) {
        return closure.handlers;
    }
    
    public TaskEvent(final EventHost owner) {
        this.owner = owner;
        EventHost.setTaskHandler(this.owner, new TaskEventDispatcher(this));
    }
}
