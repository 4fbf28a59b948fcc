package com.spire.pdf.packages;

/**
 * The two-bit kinds that GraphicsStateParser2 reads for its font type and its text alignment;
 * NONE until a value has been read.
 */
public enum ContentType {
    NONE,
    GRAPHIC,
    /**
     * Mixed-case names stay as they are; valueOf needs them spelled exactly.
     */
    Page,
    Text
}
