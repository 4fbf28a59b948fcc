/*
 * Multicast event tied to a table: the constructor installs a forwarding handler in the table's
 * column-count request slot, so that one slot can serve many subscribers.
 */
package com.spire.pdf.tables;

import com.spire.ms.lang.Event;
import com.spire.pdf.packages.AsyncOperation2;

import java.util.List;

public class PdfTableClosure6 extends Event<AsyncOperation2> {
    
    public PdfTableClosure6(PdfTable table) {
        super();
        this.table = table;
        PdfTable.setColumnCountRequestHandler(this.table, new PdfTableClosure6Handler(this));
    }

    public static List getHandlers(PdfTableClosure6 x0) {
        return x0.handlers;
    }
    
    public final PdfTable table;
}
