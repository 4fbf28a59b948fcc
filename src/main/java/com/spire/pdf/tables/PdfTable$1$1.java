/*
 * Fans a row-count request out to all listeners of the owning event, in list order, sharing one
 * args object that the table reads after every listener has returned.
 */
package com.spire.pdf.tables;

import com.spire.pdf.packages.RowCountEventArgs;
import com.spire.pdf.packages.RowCountEventHandler;

public class PdfTable$1$1 extends RowCountEventHandler {
    public final PdfTable$1 event;

    public PdfTable$1$1(final PdfTable$1 event) {
        this.event = event;
    }

    @Override
    public void invoke(final Object sender, final RowCountEventArgs e) {
        for (final Object handler : PdfTable$1.getHandlers(this.event)) {
            ((RowCountEventHandler) handler).invoke(sender, e);
        }
    }
}
