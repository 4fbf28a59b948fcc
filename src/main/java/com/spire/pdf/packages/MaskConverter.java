package com.spire.pdf.packages;

/**
 * Reads and writes a mask value (MaskValue) as the CSS text it is kept as.
 */
public class MaskConverter extends TextValueConverter<MaskValue> {
    public MaskConverter() {
        // Each text read is wrapped as a MaskValue by its constructor.
        super(MaskValue::new);
    }
}
