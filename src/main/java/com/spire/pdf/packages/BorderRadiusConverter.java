package com.spire.pdf.packages;

/**
 * Reads and writes a border-radius value (BorderRadius) as the CSS text it is kept as.
 */
public class BorderRadiusConverter extends TextValueConverter<BorderRadius> {
    public BorderRadiusConverter() {
        // Each text read becomes a BorderRadius holding that text as it is.
        super(BorderRadius::new);
    }
}
