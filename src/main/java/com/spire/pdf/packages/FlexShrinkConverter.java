package com.spire.pdf.packages;

/**
 * Reads and writes a flex-shrink value (FlexShrinkValue) as the CSS text it is kept as.
 */
public class FlexShrinkConverter extends TextValueConverter<FlexShrinkValue> {
    public FlexShrinkConverter() {
        // Each text read becomes a FlexShrinkValue that holds it unchanged.
        super(FlexShrinkValue::new);
    }
}
