package com.spire.pdf.packages;

/**
 * Reads and writes a max-width value (MaxWidthValue) as the CSS text it is kept as.
 */
public class MaxWidthConverter extends TextValueConverter<MaxWidthValue> {
    public MaxWidthConverter() {
        // The factory wraps each text in a MaxWidthValue as it stands.
        super(MaxWidthValue::new);
    }
}
