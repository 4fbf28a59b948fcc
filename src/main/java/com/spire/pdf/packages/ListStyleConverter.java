package com.spire.pdf.packages;

/**
 * Reads and writes a list-style value (ListStyleValue) as the CSS text it is kept as.
 */
public class ListStyleConverter extends TextValueConverter<ListStyleValue> {
    public ListStyleConverter() {
        // Each value is built from its text through the ListStyleValue constructor.
        super(ListStyleValue::new);
    }
}
