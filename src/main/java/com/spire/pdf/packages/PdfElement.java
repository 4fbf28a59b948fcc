/*
 * Declares an element that reports a page count and a bounds record sink.
 */
package com.spire.pdf.packages;

public interface PdfElement {
    int getPageCount();

    RecordSink getBounds();
}
