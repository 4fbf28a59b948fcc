package com.spire.pdf.packages;

/**
 * Reads and writes a perspective value (PerspectiveValue) as the CSS text it is kept as.
 */
public class PerspectiveConverter extends TextValueConverter<PerspectiveValue> {
    public PerspectiveConverter() {
        // The constructor reference builds each value from its text.
        super(PerspectiveValue::new);
    }
}
