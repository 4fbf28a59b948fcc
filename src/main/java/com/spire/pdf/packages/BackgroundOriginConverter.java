package com.spire.pdf.packages;

/**
 * Reads and writes a background-origin value (BackgroundOriginValue) as the CSS text it is kept as.
 */
public class BackgroundOriginConverter extends TextValueConverter<BackgroundOriginValue> {
    public BackgroundOriginConverter() {
        // Each value is built from its text by the constructor, which only stores it.
        super(BackgroundOriginValue::new);
    }
}
