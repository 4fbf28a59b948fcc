package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class Hover extends ValueHolder3 {
    public Hover(ComputedStyle model) {
        super(model);
    }
}
