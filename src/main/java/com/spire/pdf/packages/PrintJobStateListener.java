/*
 * Reacts to print job events for one PrintDocumentRenderer: a failed job, or one that needs
 * attention, sets the renderer's failure flag, and every other event is ignored.
 */
package com.spire.pdf.packages;

import javax.print.event.PrintJobEvent;
import javax.print.event.PrintJobListener;

public class PrintJobStateListener implements PrintJobListener {
    public final PrintDocumentRenderer renderer;

    /**
     * The constructor is private, so only this class can create an instance bound to a renderer.
     */
    private PrintJobStateListener(PrintDocumentRenderer renderer) {
        this.renderer = renderer;
    }

    @Override // javax.print.event.PrintJobListener
    public void printDataTransferCompleted(PrintJobEvent pje) {
    }

    @Override // javax.print.event.PrintJobListener
    public void printJobCanceled(PrintJobEvent pje) {
    }

    @Override // javax.print.event.PrintJobListener
    public void printJobFailed(PrintJobEvent pje) {
        PrintDocumentRenderer.setPrintFailed(this.renderer, true);
    }

    @Override // javax.print.event.PrintJobListener
    public void printJobCompleted(PrintJobEvent pje) {
    }

    @Override // javax.print.event.PrintJobListener
    public void printJobNoMoreEvents(PrintJobEvent pje) {
    }

    /**
     * A job that needs attention counts as a failure too.
     */
    @Override // javax.print.event.PrintJobListener
    public void printJobRequiresAttention(PrintJobEvent pje) {
        PrintDocumentRenderer.setPrintFailed(this.renderer, true);
    }
}
