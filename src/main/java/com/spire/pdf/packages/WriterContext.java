/*
 * A ContextBase2 that carries an OutputWriter, fixed at construction and exposed through
 * getWriter.
 */
package com.spire.pdf.packages;

public class WriterContext extends ContextBase2 {
    private OutputWriter writer;

    public OutputWriter getWriter() {
        return this.writer;
    }


    public WriterContext(OutputWriter writer) {
        // Rejects null immediately, so getWriter never returns null.
        if (writer == null) {
            throw new NullPointerException(NullArgumentText.decode(""));
        }
        this.writer = writer;
    }
}
