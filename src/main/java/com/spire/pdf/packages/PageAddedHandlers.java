/*
 * Keeps the page-added handlers of a page collection; the constructor installs a forwarder on that
 * collection, and getHandlers exposes this list to that forwarder.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.PageAddedEventHandler;
import com.spire.pdf.widget.PdfPageCollection;

import java.util.List;

public class PageAddedHandlers extends Event<PageAddedEventHandler> {
    public final PdfPageCollection source;

    public PageAddedHandlers(PdfPageCollection source) {
        this.source = source;
        // Registering the forwarder here means each event the collection raises is routed through
        // this handler list.
        PdfPageCollection.setPageAddedHandler(source, new PageAddedForwarder(this));
    }

    public static List getHandlers(PageAddedHandlers owner) {
        return owner.handlers;
    }
}
