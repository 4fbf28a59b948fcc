package com.spire.pdf.packages;

/**
 * The arguments of a dictionary's begin-save and end-save events: the writer it is saved with.
 */
public class SaveEventArgs {
    private final PdfWriter writer;

    /**
     * The writer is kept as given.
     */
    public SaveEventArgs(PdfWriter writer) {
        this.writer = writer;
    }

    public PdfWriter getWriter() {
        return writer;
    }
}
