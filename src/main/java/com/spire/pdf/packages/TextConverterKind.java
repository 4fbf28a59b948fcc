package com.spire.pdf.packages;

/** The encodings a PDF string's bytes are read in: STANDARD is PDFDocEncoding (ISO 32000-1, D.2). */
public enum TextConverterKind {
    /**
     * The only constant, so getConverter has a single converter to return.
     */
    STANDARD
}
