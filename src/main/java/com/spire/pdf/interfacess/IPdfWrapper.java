package com.spire.pdf.interfacess;

import com.spire.pdf.packages.PdfObject2;

/**
 * An object of the document model that stands for a PDF object, written through the PDF object it wraps.
 */
public interface IPdfWrapper {
    /** The wrapped PDF object. */
    PdfObject2 getElement();
}
