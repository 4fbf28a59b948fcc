package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class SprDibClosure5 extends Event<ProgressEventHandler>
{
    public final EventHost owner;
    
    public SprDibClosure5(final EventHost owner) {
        this.owner = owner;
        EventHost.setProgressHandler(this.owner, new ProgressEventDispatcher(this));
    }
    
    public static List getHandlers(final SprDibClosure5 closure) {
        return closure.handlers;
    }
}
