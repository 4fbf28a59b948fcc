package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class TextQueries extends ValueHolder3 {
    public TextQueries(ComputedStyle model) {
        // Every query reads the one computed style given here.
        super(model);
    }
}
