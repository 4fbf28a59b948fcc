package com.spire.pdf.packages;

/**
 * Reads and writes a border-spacing value (BorderSpacing) as the CSS text it is kept as.
 */
public class BorderSpacingConverter extends TextValueConverter<BorderSpacing> {
    public BorderSpacingConverter() {
        // Each text read becomes a BorderSpacing holding that text as it is.
        super(BorderSpacing::new);
    }
}
