package com.spire.pdf.packages;

/**
 * Reads and writes a flex-basis value (FlexBasisValue) as the CSS text it is kept as.
 */
public class FlexBasisConverter extends TextValueConverter<FlexBasisValue> {
    public FlexBasisConverter() {
        // Each text read becomes a FlexBasisValue that holds it unchanged.
        super(FlexBasisValue::new);
    }
}
