/*
 * Begin-row-layout event of a table, created during field initialization; its constructor installs
 * a dispatcher as beginRowLayoutHandler, which reads listeners via getHandlers.
 */
package com.spire.pdf.tables;

import com.spire.ms.lang.Event;

import java.util.List;

public class PdfTable$5 extends Event<BeginRowLayoutEventHandler> {
    public final PdfTable table;

    public PdfTable$5(final PdfTable table) {
        super();
        this.table = table;
        PdfTable.setBeginRowLayoutHandler(this.table, new PdfTable$5$1(this));
    }

    public static List getHandlers(PdfTable$5 event) {
        return event.handlers;
    }
}
