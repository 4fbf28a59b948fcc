package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class TextView extends ValueHolder3 {
    public TextView(ComputedStyle model) {
        // Reads come from the given computed style; this class keeps no values of its own.
        super(model);
    }
}
