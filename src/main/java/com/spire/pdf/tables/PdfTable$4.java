/*
 * End-cell-layout event of a table; its constructor installs a dispatcher as endCellLayoutHandler,
 * which reads listeners through getHandlers on every call.
 */
package com.spire.pdf.tables;

import com.spire.ms.lang.Event;

import java.util.List;

public class PdfTable$4 extends Event<EndCellLayoutEventHandler> {
    public final PdfTable table;

    public static List getHandlers(PdfTable$4 event) {
        return event.handlers;
    }

    public PdfTable$4(final PdfTable table) {
        super();
        this.table = table;
        PdfTable.setEndCellLayoutHandler(this.table, new PdfTable$4$1(this));
    }
}
