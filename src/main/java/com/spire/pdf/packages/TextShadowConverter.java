package com.spire.pdf.packages;

/**
 * Reads and writes a text-shadow value (TextShadowValue) as the CSS text it is kept as.
 */
public class TextShadowConverter extends TextValueConverter<TextShadowValue> {
    public TextShadowConverter() {
        // Each value is built from the trimmed text; blank text gives none.
        super(TextShadowValue::new);
    }
}
