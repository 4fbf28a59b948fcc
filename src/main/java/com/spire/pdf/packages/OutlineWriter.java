package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class OutlineWriter extends ValueHolder3 {
    public OutlineWriter(ComputedStyle model) {
        // All reading is done by the base class over this style.
        super(model);
    }
}
