package com.spire.pdf.packages;

/**
 * Reads and writes a page-break-inside value (PageBreakInsideValue) as the CSS text it is kept as.
 */
public class PageBreakInsideConverter extends TextValueConverter<PageBreakInsideValue> {
    public PageBreakInsideConverter() {
        // Each text read becomes a PageBreakInsideValue that holds it unchanged.
        super(PageBreakInsideValue::new);
    }
}
