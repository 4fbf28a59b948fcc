package com.spire.pdf.packages;

/**
 * Reads and writes a list-style-image value (ListStyleImageValue) as the CSS text it is kept as.
 */
public class ListStyleImageConverter extends TextValueConverter<ListStyleImageValue> {
    public ListStyleImageConverter() {
        // Each value is built from its text through the ListStyleImageValue constructor.
        super(ListStyleImageValue::new);
    }
}
