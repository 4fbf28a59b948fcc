package com.spire.pdf.packages;

/**
 * Reads and writes a background-size value (BackgroundSize) as the CSS text it is kept as.
 */
public class BackgroundSizeConverter extends TextValueConverter<BackgroundSize> {
    public BackgroundSizeConverter() {
        // Each value is built from its text by the constructor, which only stores it.
        super(BackgroundSize::new);
    }
}
