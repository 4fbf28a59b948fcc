package com.spire.pdf;

/**
 * The numbering style of page numbers and ordered lists: none, decimal, lowercase or uppercase
 * letters, lowercase or uppercase roman numerals (the page label styles of ISO 32000-1, 12.4.2).
 */
public enum PdfNumberStyle {
    None,
    /**
     * Reordering these constants changes their ordinal() values and natural ordering.
     */
    Numeric,
    Lower_Latin,
    Lower_Roman,
    Upper_Latin,
    Upper_Roman
}
