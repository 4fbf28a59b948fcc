package com.spire.pdf.packages;

/**
 * Reads and writes a outline value (OutlineValue) as the CSS text it is kept as.
 */
public class OutlineConverter extends TextValueConverter<OutlineValue> {
    public OutlineConverter() {
        // Each value is made from its text by OutlineValue's constructor.
        super(OutlineValue::new);
    }
}
