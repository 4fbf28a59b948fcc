package com.spire.pdf.graphics;

/**
 * The vertical alignment of text in its layout rectangle.
 */
public enum PdfVerticalAlignment {
    Top,
    Middle,
    Bottom
}
