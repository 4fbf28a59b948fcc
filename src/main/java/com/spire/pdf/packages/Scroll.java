package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class Scroll extends ValueHolder3 {
    /**
     * Adds nothing; the computed style is passed to the base.
     */
    public Scroll(ComputedStyle model) {
        super(model);
    }
}
