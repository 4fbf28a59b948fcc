package com.spire.pdf.fields;

/**
 * The border style of a widget or annotation (ISO 32000-1, 12.5.4, the S entry of a border style
 * dictionary): solid (S), dashed (D), beveled (B), inset (I) or underline (U).
 */
public enum PdfBorderStyle {
    /**
     * Solid is the PDF default when the dictionary has no S entry.
     */
    Solid,
    Dashed,
    Beveled,
    Inset,
    Underline
}
