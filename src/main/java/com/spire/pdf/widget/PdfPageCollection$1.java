/*
 * An event object for page-added handlers, tied to one page collection. Its constructor installs a
 * single dispatching handler on that collection, so calls to that handler reach every handler in
 * this event's list. getHandlers gives the dispatcher access to that list.
 */
package com.spire.pdf.widget;

import com.spire.ms.lang.Event;
import com.spire.pdf.PageAddedEventHandler;

import java.util.List;

public class PdfPageCollection$1 extends Event<PageAddedEventHandler> {
    public final PdfPageCollection collection;

    public PdfPageCollection$1(PdfPageCollection collection) {
        this.collection = collection;
        // The dispatcher keeps this object and reads its handler list again on every call.
        PdfPageCollection.setPageAddedHandler(this.collection, new PdfPageCollection$1$1(this));
    }

    public static List getHandlers(PdfPageCollection$1 event) {
        return event.handlers;
    }
}
