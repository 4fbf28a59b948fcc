package com.spire.pdf.packages;

/**
 * Reads and writes a background-image value (BackgroundImage) as the CSS text it is kept as.
 */
public class BackgroundImageConverter extends TextValueConverter<BackgroundImage> {
    public BackgroundImageConverter() {
        // Each value is built from its text by the constructor, which only stores it.
        super(BackgroundImage::new);
    }
}
