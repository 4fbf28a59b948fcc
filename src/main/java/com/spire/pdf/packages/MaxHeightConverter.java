package com.spire.pdf.packages;

/**
 * Reads and writes a max-height value (MaxHeightValue) as the CSS text it is kept as.
 */
public class MaxHeightConverter extends TextValueConverter<MaxHeightValue> {
    public MaxHeightConverter() {
        // The factory wraps each text in a MaxHeightValue as it stands.
        super(MaxHeightValue::new);
    }
}
