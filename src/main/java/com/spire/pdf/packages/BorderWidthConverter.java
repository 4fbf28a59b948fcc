package com.spire.pdf.packages;

/**
 * Reads and writes a border-width value (BorderWidth) as the CSS text it is kept as.
 */
public class BorderWidthConverter extends TextValueConverter<BorderWidth> {
    public BorderWidthConverter() {
        // Each text read becomes a BorderWidth holding that text as it is.
        super(BorderWidth::new);
    }
}
