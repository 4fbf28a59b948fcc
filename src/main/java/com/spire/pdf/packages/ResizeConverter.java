package com.spire.pdf.packages;

/**
 * Reads and writes a resize value (ResizeValue) as the CSS text it is kept as.
 */
public class ResizeConverter extends TextValueConverter<ResizeValue> {
    public ResizeConverter() {
        // Each value is built from its text through the ResizeValue constructor.
        super(ResizeValue::new);
    }
}
