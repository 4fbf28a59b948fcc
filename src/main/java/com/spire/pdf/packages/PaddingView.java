package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class PaddingView extends ValueHolder3 {
    public PaddingView(ComputedStyle model) {
        // All values are read from the given computed style.
        super(model);
    }
}
