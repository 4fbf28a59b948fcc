package com.spire.pdf.packages;

/**
 * Reads and writes a stroke value (StrokeValue) as the CSS text it is kept as.
 */
public class StrokeConverter extends TextValueConverter<StrokeValue> {
    public StrokeConverter() {
        // Each text read becomes a StrokeValue through its one-string constructor.
        super(StrokeValue::new);
    }
}
