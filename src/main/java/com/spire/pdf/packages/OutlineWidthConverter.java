package com.spire.pdf.packages;

/**
 * Reads and writes a outline-width value (OutlineWidthValue) as the CSS text it is kept as.
 */
public class OutlineWidthConverter extends TextValueConverter<OutlineWidthValue> {
    public OutlineWidthConverter() {
        // Each value is made from its text by OutlineWidthValue's constructor.
        super(OutlineWidthValue::new);
    }
}
