/*
 * Sorting event of a table; its constructor installs a dispatcher as the table's sortingHandler,
 * which reads the live listener list through getHandlers.
 */
package com.spire.pdf.tables;

import com.spire.ms.lang.Event;
import com.spire.pdf.packages.SortingEventHandler;

import java.util.List;

public class PdfTable$3 extends Event<SortingEventHandler> {
    public final PdfTable table;

    public PdfTable$3(final PdfTable table) {
        super();
        this.table = table;
        PdfTable.setSortingHandler(this.table, new PdfTable$3$1(this));
    }

    public static List getHandlers(PdfTable$3 event) {
        return event.handlers;
    }
}
