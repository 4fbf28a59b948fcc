package com.spire.pdf.graphics;

/**
 * The families of the standard 14 fonts (ISO 32000-1, 9.6.2.2), whose constant names are their
 * base font names.
 */
public enum PdfFontFamily {
    /**
     * Symbol and Zapf_Dingbats have a single face, with no bold or italic variant.
     */
    Helvetica,
    Courier,
    Times_Roman,
    Symbol,
    Zapf_Dingbats
}
