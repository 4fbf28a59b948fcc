package com.spire.pdf.packages;

/**
 * Reads and writes a background-position value (BackgroundPosition) as the CSS text it is kept as.
 */
public class BackgroundPositionConverter extends TextValueConverter<BackgroundPosition> {
    public BackgroundPositionConverter() {
        // Each value is built from its text by the constructor, which only stores it.
        super(BackgroundPosition::new);
    }
}
