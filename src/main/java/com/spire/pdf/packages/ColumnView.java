package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class ColumnView extends ValueHolder3 {
    public ColumnView(ComputedStyle model) {
        // All reading is done by ValueHolder3; this only passes the style on.
        super(model);
    }
}
