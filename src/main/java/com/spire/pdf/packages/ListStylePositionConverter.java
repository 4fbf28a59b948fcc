package com.spire.pdf.packages;

/**
 * Reads and writes the list-style-position keywords (outside, inside).
 */
public class ListStylePositionConverter extends KeywordEnumConverter<ListStylePosition> {
    public ListStylePositionConverter() {
        // The keywords come from the constants of ListStylePosition.
        super(ListStylePosition.class);
    }
}
