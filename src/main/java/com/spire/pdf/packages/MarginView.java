package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class MarginView extends ValueHolder3 {
    public MarginView(ComputedStyle model) {
        // All reading is done by ValueHolder3 over the given style.
        super(model);
    }
}
