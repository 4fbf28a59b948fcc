package com.spire.pdf.packages;

/**
 * Reads and writes a flex value (FlexValue) as the CSS text it is kept as.
 */
public class FlexConverter extends TextValueConverter<FlexValue> {
    public FlexConverter() {
        // Each text read is wrapped in a FlexValue that holds it unchanged.
        super(FlexValue::wrap);
    }
}
