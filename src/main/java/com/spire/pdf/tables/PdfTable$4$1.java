/*
 * Relays an end-of-cell-layout notification to every listener of the owning event, in list order,
 * with unchanged sender and args.
 */
package com.spire.pdf.tables;

public class PdfTable$4$1 extends EndCellLayoutEventHandler {
    public final PdfTable$4 event;

    public PdfTable$4$1(final PdfTable$4 event) {
        this.event = event;
    }

    @Override
    public void invoke(final Object sender, final EndCellLayoutEventArgs e) {
        for (Object handler : PdfTable$4.getHandlers(this.event)) {
            ((EndCellLayoutEventHandler) handler).invoke(sender, e);
        }
    }
}
