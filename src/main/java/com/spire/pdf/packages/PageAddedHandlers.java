package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.PageAddedEventHandler;

import java.util.List;

public class PageAddedHandlers extends Event<PageAddedEventHandler> {
    public final PageEventSource source;

    public PageAddedHandlers(PageEventSource source) {
        this.source = source;
        PageEventSource.registerHandler(source, new PageAddedForwarder(this));
    }

    public static List getHandlers(PageAddedHandlers owner) {
        return owner.handlers;
    }
}
