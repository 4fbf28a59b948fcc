package com.spire.pdf.packages;

/**
 * How a table's column widths are worked out, as CSS names it (table-layout): from the content
 * (auto) or from the table and first row alone (fixed).
 */
public enum LayoutMode
{
    AUTO,
    /**
     * Fixed widths do not depend on rows after the first.
     */
    FIXED
}
