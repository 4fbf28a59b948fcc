package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class SelectorQueries extends ValueHolder3 {
    /**
     * The computed style whose values are read.
     */
    public SelectorQueries(ComputedStyle model) {
        super(model);
    }
}
