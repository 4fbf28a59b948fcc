package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class SprDibClosure extends Event<AsyncInvoker>
{
    public final EventHost owner;
    
    public SprDibClosure(final EventHost owner) {
        this.owner = owner;
        EventHost.setInvokerHandler(this.owner, new InvokerEventDispatcher(this));
    }
    
    public static List getHandlers(final SprDibClosure closure) {
        return closure.handlers;
    }
}
