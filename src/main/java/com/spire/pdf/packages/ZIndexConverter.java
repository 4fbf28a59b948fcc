package com.spire.pdf.packages;

/**
 * Reads and writes a z-index value (StackOrder) as the CSS text it is kept as.
 */
public class ZIndexConverter extends TextValueConverter<StackOrder> {
    public ZIndexConverter() {
        // Each value is made with the StackOrder constructor.
        super(StackOrder::new);
    }
}
