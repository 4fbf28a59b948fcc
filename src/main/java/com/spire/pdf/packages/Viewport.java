package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class Viewport extends ValueHolder3 {
    /**
     * Adds nothing of its own; it only hands the style to ValueHolder3.
     */
    public Viewport(ComputedStyle model) {
        super(model);
    }
}
