package com.spire.pdf.packages;

/**
 * Reads and writes the list-style-type keywords (disc, circle, decimal-leading-zero...).
 */
public class ListStyleTypeConverter extends KeywordEnumConverter<ListStyle> {
    public ListStyleTypeConverter() {
        // The keywords come from the constants of ListStyle.
        super(ListStyle.class);
    }
}
