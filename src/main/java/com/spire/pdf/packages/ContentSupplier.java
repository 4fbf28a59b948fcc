package com.spire.pdf.packages;

public interface ContentSupplier
{
    /**
     * Gets the content.
     */
    PdfElement2 getContent();
}
