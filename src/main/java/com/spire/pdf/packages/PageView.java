package com.spire.pdf.packages;

/**
 * Reads style values of one computed style.
 */
public class PageView extends ValueHolder3 {
    public PageView(ComputedStyle model) {
        // Adds nothing to ValueHolder3; values are read through the given style.
        super(model);
    }
}
