/*
 * Relays each row-rendered notification from the table to every subscriber of the owning
 * PdfTableClosure7, in list order, with the original sender and arguments.
 */
package com.spire.pdf.tables;

import com.spire.pdf.packages.EventArgs;
import com.spire.pdf.packages.RowRenderedEventHandler;

import java.util.Iterator;

// Forwards the event to every handler registered on the owning event
public class PdfTableClosure7Handler extends RowRenderedEventHandler {
    
    public PdfTableClosure7Handler(PdfTableClosure7 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onEvent(Object sender, EventArgs e) {
        // A subscriber that throws ends the loop, so the subscribers after it are not called.
        for(Iterator iterator = PdfTableClosure7.getHandlers(owner).iterator(); iterator.hasNext();)
        {
            RowRenderedEventHandler handler = (RowRenderedEventHandler)iterator.next();
            handler.onEvent(sender, e);
        }

    }
    
    public final PdfTableClosure7 owner;
}
