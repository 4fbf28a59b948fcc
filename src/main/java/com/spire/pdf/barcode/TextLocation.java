package com.spire.pdf.barcode;

/**
 * Where a barcode's text is drawn: not at all, above the bars or below them.
 */
public enum TextLocation {
    None,
    Top,
    Bottom
}
