/*
 * Passes a sorting notification to every listener of the owning event in list order, all receiving
 * the same sender and cell layout args.
 */
package com.spire.pdf.tables;

import com.spire.pdf.packages.SortingEventHandler;
import com.spire.pdf.packages.TableCellLayoutArgs;

public class PdfTable$3$1 extends SortingEventHandler {
    public final PdfTable$3 event;

    public PdfTable$3$1(final PdfTable$3 event) {
        this.event = event;
    }

    @Override
    public void invoke(final Object sender, final TableCellLayoutArgs e) {
        for (final Object handler : PdfTable$3.getHandlers(this.event)) {
            ((SortingEventHandler) handler).invoke(sender, e);
        }
    }
}
