/*
 * Holds the handler list for archive progress events. Its constructor installs a dispatcher as the
 * owner's progress handler, linking the two.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class ProgressEvent extends Event<ProgressEventHandler>
{
    public final EventHost owner;
    
    public ProgressEvent(final EventHost owner) {
        this.owner = owner;
        EventHost.setProgressHandler(this.owner, new ProgressEventDispatcher(this));
    }
    
    public static List getHandlers(final ProgressEvent closure) {
        return closure.handlers;
    }
}
