package com.spire.pdf.packages;

/**
 * The page orientation a page-size value ({@link SizeSpec}) names after its size: auto,
 * portrait or landscape. (IntegerConverter is the named page size.)
 */
public enum IntegerConverterAlt {
    /**
     * AUTO is declared first, so it has ordinal 0.
     */
    AUTO,
    PORTRAIT,
    LANDSCAPE
}
