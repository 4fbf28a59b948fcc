package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class BorderView extends ValueHolder3 {
    /**
     * The view reads values from this computed style.
     */
    public BorderView(ComputedStyle model) {
        super(model);
    }
}
