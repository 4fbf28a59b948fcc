package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class SprDibClosure2 extends Event<StateEventHandler>
{
    public final EventHost owner;
    
    public static List getHandlers(final SprDibClosure2 closure) {
        return closure.handlers;
    }
    
    public SprDibClosure2(final EventHost owner) {
        this.owner = owner;
        EventHost.setStateHandler(this.owner, new StateEventDispatcher(this));
    }
}
