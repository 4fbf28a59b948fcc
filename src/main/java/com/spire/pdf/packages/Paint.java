package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class Paint extends ValueHolder3 {
    public Paint(ComputedStyle model) {
        // Adds nothing to ValueHolder3; values are read through the given style.
        super(model);
    }
}
