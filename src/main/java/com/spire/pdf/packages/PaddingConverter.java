package com.spire.pdf.packages;

/**
 * Reads and writes a padding value (PaddingValue) as the CSS text it is kept as.
 */
public class PaddingConverter extends TextValueConverter<PaddingValue> {
    public PaddingConverter() {
        // Each text read becomes a PaddingValue that holds it unchanged.
        super(PaddingValue::new);
    }
}
