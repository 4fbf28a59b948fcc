package com.spire.pdf.packages;

/**
 * Reads and writes a outline-style value (OutlineStyleValue) as the CSS text it is kept as.
 */
public class OutlineStyleConverter extends TextValueConverter<OutlineStyleValue> {
    public OutlineStyleConverter() {
        // Each value is made from its text by OutlineStyleValue's constructor.
        super(OutlineStyleValue::new);
    }
}
