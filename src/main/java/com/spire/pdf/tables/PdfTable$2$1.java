/*
 * Fans a row-values request out to all listeners of the owning event, in list order, sharing one
 * args object whose values the table reads afterwards.
 */
package com.spire.pdf.tables;

import com.spire.pdf.packages.DataRequestEventHandler;
import com.spire.pdf.packages.RowValuesEventArgs;

public class PdfTable$2$1 extends DataRequestEventHandler {
    public final PdfTable$2 event;

    public PdfTable$2$1(final PdfTable$2 event) {
        this.event = event;
    }

    @Override
    public void invoke(final Object sender, final RowValuesEventArgs e) {
        for (Object handler : PdfTable$2.getHandlers(this.event)) {
            ((DataRequestEventHandler) handler).invoke(sender, e);
        }
    }
}
