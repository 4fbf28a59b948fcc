/*
 * Holds the handler list for invoker events. Its constructor installs a dispatcher as the owner's
 * single invoker handler, so one slot serves many handlers.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class InvokerEvent extends Event<AsyncInvoker>
{
    public final EventHost owner;
    
    public InvokerEvent(final EventHost owner) {
        this.owner = owner;
        EventHost.setInvokerHandler(this.owner, new InvokerEventDispatcher(this));
    }
    
    public static List getHandlers(final InvokerEvent closure) {
        return closure.handlers;
    }
}
