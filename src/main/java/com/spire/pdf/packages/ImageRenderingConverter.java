package com.spire.pdf.packages;

/**
 * Reads and writes a image-rendering value (ImageRenderingValue) as the CSS text it is kept as.
 */
public class ImageRenderingConverter extends TextValueConverter<ImageRenderingValue> {
    /**
     * Each value is built from its text unchanged.
     */
    public ImageRenderingConverter() {
        super(ImageRenderingValue::new);
    }
}
