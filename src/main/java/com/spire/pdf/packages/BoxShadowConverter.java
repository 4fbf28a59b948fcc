package com.spire.pdf.packages;

/**
 * Reads and writes a box-shadow value (BoxShadowValue) as the CSS text it is kept as.
 */
public class BoxShadowConverter extends TextValueConverter<BoxShadowValue> {
    public BoxShadowConverter() {
        // Each text read becomes a BoxShadowValue holding that text as it is.
        super(BoxShadowValue::new);
    }
}
