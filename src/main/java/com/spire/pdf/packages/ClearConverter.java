package com.spire.pdf.packages;

/**
 * Reads and writes a clear value (ClearValue) as the CSS text it is kept as.
 */
public class ClearConverter extends TextValueConverter<ClearValue> {
    public ClearConverter() {
        // Each value is built from its text by the ClearValue constructor.
        super(ClearValue::new);
    }
}
