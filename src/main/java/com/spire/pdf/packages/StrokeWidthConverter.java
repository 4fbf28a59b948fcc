package com.spire.pdf.packages;

/**
 * Reads and writes a stroke-width value (StrokeWidthValue) as the CSS text it is kept as.
 */
public class StrokeWidthConverter extends TextValueConverter<StrokeWidthValue> {
    public StrokeWidthConverter() {
        // Each text read becomes a StrokeWidthValue through its one-string constructor.
        super(StrokeWidthValue::new);
    }
}
