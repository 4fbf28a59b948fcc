package com.spire.pdf.packages;

/**
 * Reads and writes the page-break keywords (auto, always, avoid, left, right).
 */
public class PageBreakConverter extends KeywordEnumConverter<PageBreak> {
    public PageBreakConverter() {
        // The values it reads and writes are the five PageBreak constants.
        super(PageBreak.class);
    }
}
