/*
 * Relays a begin-row-layout notification to every listener of the owning event, in list order,
 * with unchanged sender and args.
 */
package com.spire.pdf.tables;

public class PdfTable$5$1 extends BeginRowLayoutEventHandler {
    public final PdfTable$5 event;

    public PdfTable$5$1(final PdfTable$5 event) {
        this.event = event;
    }

    @Override
    public void invoke(final Object sender, final BeginRowLayoutEventArgs e) {
        for (Object handler : PdfTable$5.getHandlers(this.event)) {
            ((BeginRowLayoutEventHandler) handler).invoke(sender, e);
        }
    }
}
