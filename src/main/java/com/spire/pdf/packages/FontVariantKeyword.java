package com.spire.pdf.packages;

/**
 * The keyword the longhands of {@link PdfOperatorList} hold: normal, the value the shorthand gives
 * them where it is written "normal", and their initial value.
 */
public enum FontVariantKeyword {
    /**
     * This is the only constant, so every value of this kind is normal.
     */
    NORMAL
}
