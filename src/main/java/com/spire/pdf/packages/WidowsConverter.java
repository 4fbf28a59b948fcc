package com.spire.pdf.packages;

/**
 * Reads and writes a widows value (WidowsValue) as the CSS text it is kept as.
 */
public class WidowsConverter extends TextValueConverter<WidowsValue> {
    public WidowsConverter() {
        // Each parsed text becomes a new WidowsValue through its String constructor.
        super(WidowsValue::new);
    }
}
