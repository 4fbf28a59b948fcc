package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class SprDibClosure3 extends Event<AsyncTask2>
{
    public final EventHost owner;
    
    public static List getHandlers(final SprDibClosure3 closure) {
        return closure.handlers;
    }
    
    public SprDibClosure3(final EventHost owner) {
        this.owner = owner;
        EventHost.setTaskHandler(this.owner, new TaskEventDispatcher(this));
    }
}
