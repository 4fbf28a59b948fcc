package com.spire.pdf.packages;

/**
 * Reads and writes a font-stretch value (FontStretchValue) as the CSS text it is kept as.
 */
public class FontStretchConverter extends TextValueConverter<FontStretchValue> {
    public FontStretchConverter() {
        // Each value read is made from its text by FontStretchValue's constructor.
        super(FontStretchValue::new);
    }
}
