package com.spire.pdf.packages;

/**
 * Reads and writes a opacity value (Opacity) as the CSS text it is kept as.
 */
public class OpacityConverter extends TextValueConverter<Opacity> {
    public OpacityConverter() {
        // Each text read becomes an Opacity through its constructor, unparsed.
        super(Opacity::new);
    }
}
