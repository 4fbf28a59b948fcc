package com.spire.pdf.packages;

/**
 * Reads and writes a min-width value (MinWidthValue) as the CSS text it is kept as.
 */
public class MinWidthConverter extends TextValueConverter<MinWidthValue> {
    /**
     * Each text read becomes a value that keeps the text unchanged.
     */
    public MinWidthConverter() {
        super(MinWidthValue::new);
    }
}
