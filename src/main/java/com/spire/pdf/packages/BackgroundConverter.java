package com.spire.pdf.packages;

/**
 * Reads and writes a background value (BackgroundValue) as the CSS text it is kept as.
 */
public class BackgroundConverter extends TextValueConverter<BackgroundValue> {
    public BackgroundConverter() {
        // Each value is built from its text by the constructor, which only stores it.
        super(BackgroundValue::new);
    }
}
