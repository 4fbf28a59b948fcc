/*
 * Multicast row-rendered event: the constructor installs a forwarding handler as the table's
 * row-rendered handler, and getHandlers exposes the list it relays to.
 */
package com.spire.pdf.tables;

import com.spire.ms.lang.Event;
import com.spire.pdf.packages.RowRenderedEventHandler;

import java.util.List;

public class PdfTableClosure7 extends Event<RowRenderedEventHandler> {

    public PdfTableClosure7(PdfTable table) {
        super();
        this.table = table;
        PdfTable.setRowRenderedHandler(this.table, new PdfTableClosure7Handler(this));
    }

    public static List getHandlers(PdfTableClosure7 x0) {
        return x0.handlers;
    }
    
    public final PdfTable table;
}
