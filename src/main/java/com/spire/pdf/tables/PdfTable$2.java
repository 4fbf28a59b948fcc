/*
 * Data-request event of a table; its constructor installs a dispatcher into the table's
 * dataRequestHandler, and getHandlers gives that dispatcher the live listener list.
 */
package com.spire.pdf.tables;

import com.spire.ms.lang.Event;
import com.spire.pdf.packages.DataRequestEventHandler;

import java.util.List;

public class PdfTable$2 extends Event<DataRequestEventHandler> {
    public final PdfTable table;

    public PdfTable$2(final PdfTable table) {
        super();
        this.table = table;
        PdfTable.setDataRequestHandler(this.table, new PdfTable$2$1(this));
    }

    public static List getHandlers(PdfTable$2 event) {
        return event.handlers;
    }
}
