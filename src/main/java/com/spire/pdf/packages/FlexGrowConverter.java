package com.spire.pdf.packages;

/**
 * Reads and writes a flex-grow value (FlexGrowValue) as the CSS text it is kept as.
 */
public class FlexGrowConverter extends TextValueConverter<FlexGrowValue> {
    public FlexGrowConverter() {
        // Each text read becomes a FlexGrowValue that holds it unchanged.
        super(FlexGrowValue::new);
    }
}
