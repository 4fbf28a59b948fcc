package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class ListStyleView extends ValueHolder3 {
    public ListStyleView(ComputedStyle model) {
        // All reading is done by the base class over the given style.
        super(model);
    }
}
