package com.spire.pdf.packages;

/**
 * Reads and writes a gap value (GapValue) as the CSS text it is kept as.
 */
public class GapConverter extends TextValueConverter<GapValue> {
    /**
     * The text is neither checked nor parsed; each value read becomes a GapValue holding it.
     */
    public GapConverter() {
        super(GapValue::new);
    }
}
