package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class SprDibClosure4 extends Event<ContentEventHandler>
{
    public final EventHost owner;
    
    public static List getHandlers(final SprDibClosure4 closure) {
        return closure.handlers;
    }
    
    public SprDibClosure4(final EventHost owner) {
        this.owner = owner;
        EventHost.setContentHandler(this.owner, new ContentEventDispatcher(this));
    }
}
