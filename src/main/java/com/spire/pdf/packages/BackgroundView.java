package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class BackgroundView extends ValueHolder3 {
    public BackgroundView(ComputedStyle model) {
        super(model);
    }
}
