package com.spire.pdf.packages;

/**
 * Reads and writes a border-image value (BorderImageValue) as the CSS text it is kept as.
 */
public class BorderImageConverter extends TextValueConverter<BorderImageValue> {
    public BorderImageConverter() {
        // Each text becomes a BorderImageValue that holds it unchanged.
        super(BorderImageValue::new);
    }
}
