/*
 * Row-count event of a table; its constructor installs a dispatcher into the table's
 * rowCountHandler, and getHandlers hands that dispatcher the live listener list on each call.
 */
package com.spire.pdf.tables;

import com.spire.ms.lang.Event;
import com.spire.pdf.packages.RowCountEventHandler;

import java.util.List;

public class PdfTable$1 extends Event<RowCountEventHandler> {
    public final PdfTable table;

    public PdfTable$1(final PdfTable table) {
        super();
        this.table = table;
        PdfTable.setRowCountHandler(this.table, new PdfTable$1$1(this));
    }

    public static List getHandlers(PdfTable$1 event) {
        return event.handlers;
    }
}
