package com.spire.pdf.packages;

/**
 * How the pages of a document are laid on the sheets when it is printed: one page to a sheet.
 */
public enum PrintPageMode {
    /**
     * The only mode: one page on each sheet.
     */
    Normal
}
