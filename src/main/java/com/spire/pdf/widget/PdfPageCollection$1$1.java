/*
 * A page-added handler that passes one event on to every handler registered on its owning event
 * object.
 */
package com.spire.pdf.widget;

import com.spire.pdf.PageAddedEventArgs;
import com.spire.pdf.PageAddedEventHandler;

import java.util.Iterator;

public class PdfPageCollection$1$1 extends PageAddedEventHandler
{
    public final PdfPageCollection$1 owner;

    // Forwards the event to every registered handler
    @Override
    public void invoke(Object sender, PageAddedEventArgs args) {
        Iterator iterator = PdfPageCollection$1.getHandlers(this.owner).iterator();

        while(iterator.hasNext()) {
            PageAddedEventHandler handler = (PageAddedEventHandler)iterator.next();
            handler.invoke(sender, args);
        }

    }

    public PdfPageCollection$1$1(PdfPageCollection$1 owner) {
        this.owner = owner;
    }
}
