package com.spire.pdf.packages;

/**
 * Reads and writes a min-height value (MinHeightValue) as the CSS text it is kept as.
 */
public class MinHeightConverter extends TextValueConverter<MinHeightValue> {
    public MinHeightConverter() {
        // Each text read becomes a value that keeps the text unchanged.
        super(MinHeightValue::new);
    }
}
