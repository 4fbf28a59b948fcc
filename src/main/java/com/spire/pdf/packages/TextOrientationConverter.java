package com.spire.pdf.packages;

/**
 * Reads and writes a text-orientation value (TextOrientationValue) as the CSS text it is kept as.
 */
public class TextOrientationConverter extends TextValueConverter<TextOrientationValue> {
    public TextOrientationConverter() {
        // Each value is built from its text by the TextOrientationValue constructor.
        super(TextOrientationValue::new);
    }
}
